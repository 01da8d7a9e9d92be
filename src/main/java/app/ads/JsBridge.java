/*
 * Passes ad events from the binder callback to a WebView. notifyEvent builds a JSON object from
 * the callback's target and the URL, formats it into a script, and runs evaluateJavascript on the
 * owner's web view. cancel passes its string to evaluateJs.
 */
package app.ads;

import android.os.Bundle;

import app.bridge.JsCallback;
import app.bridge.QueryInfoBridge;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsBridge extends CallbackStub2 {

  public final JsCallback adEvents;

  public JsBridge(JsCallback adEvents) {
    this.adEvents = adEvents;
  }

  @Override
  public final void notifyEvent(String webViewUrlWithSignals, String templateId, Bundle bundle) {
    JsCallback adEvents = this.adEvents;
    adEvents.getClass();

    String script;
    try {
      JSONObject json = new JSONObject();
      json.put(app.ads.StringDecoder.decode(""), (String) adEvents.target);
      json.put(app.ads.StringDecoder.decode(""), webViewUrlWithSignals);
      Object[] arguments = new Object[] {json};
      script = String.format(app.ads.StringDecoder.decode("")
              , arguments);
    } catch (JSONException e) {
      // If building the JSON throws, the script is formatted from the two raw strings instead, so
      // an event is still evaluated.
      Object[] arguments = new Object[] {(String) adEvents.target, webViewUrlWithSignals};
      script = String.format(app.ads.StringDecoder.decode("")
              , arguments);
    }
    ((QueryInfoBridge) adEvents.owner).webView.evaluateJavascript(script, null);

  }

  @Override
  public final void cancel(String asset) {
    this.adEvents.evaluateJs(asset);
  }
}
