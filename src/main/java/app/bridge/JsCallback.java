/*
 * Reports an asynchronous result either to JavaScript in a web view or to an AppCallback,
 * depending on which constructor filled owner and target. The QueryInfoBridge constructor stores a
 * target string that evaluateJs formats into a script. The ClickUrlProcessor constructor stores an
 * AppCallback that onSuccess and onFailure cast and notify. onSuccess parses the response JSON and
 * requires a non-empty value for one field. It then optionally caches the JSON in the processor's
 * ExpiringCache and forwards the label, JSON and extras.
 */
package app.bridge;

import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AppCallback;
import app.ads.FeatureFlags;
import app.ads.ResultListener5;
import app.ads.Flags;
import app.strings.Strings;
import app.util.LogUtils;
import ads.signals.ServiceContainer;

public final class JsCallback implements ResultListener5 {
  /**
   * Their types depend on the constructor: either a QueryInfoBridge with a String, or a
   * ClickUrlProcessor with an AppCallback. Each method casts them to the pair it expects.
   */
  public final Object target, owner;

  public JsCallback(QueryInfoBridge queryInfoBridge, String str) {
    this.owner = queryInfoBridge;
    this.target = str;
  }

  public void evaluateJs(String str) {
    String valueOf = String.valueOf(str);
    LogUtils.logWarning(Strings.decode("") + valueOf);
    ((QueryInfoBridge) this.owner).webView.evaluateJavascript(
        String.format(Strings.decode(""), (String) this.target, str),
        null);
  }

  @Override
  public void onSuccess(Object obj) {
    JsonResponse jsonResponse = (JsonResponse) obj;
    // With the feature off, the callback is cancelled and the response is ignored.
    if (!FeatureFlags.instance.store.get(Flags.queryInfoEnabled).booleanValue()) {
      try {
        ((AppCallback) this.target).cancel(Strings.decode(""));
      } catch (RemoteException e) {
        String valueOf = String.valueOf(e);
        LogUtils.logError(
            new StringBuilder(valueOf.length() + 39)
                .append(Strings.decode(""))
                .append(valueOf)
                .toString());
      }
    } else {
      try {
        if (jsonResponse != null) {
          try {
            JSONObject jSONObject = new JSONObject(jsonResponse.json);
            String optString = jSONObject.optString(Strings.decode(""), "");
            if (TextUtils.isEmpty(optString)) {
              LogUtils.logWarning(Strings.decode(""));
              ((AppCallback) this.target).cancel(Strings.decode(""));
              return;
            }
            // The entry is keyed by the extracted field and stamped with the current time, and
            // eviction runs inside the same lock on the cache.
            if (FeatureFlags.instance.store.get(Flags.queryInfoCacheEnabled).booleanValue()) {
              ExpiringCache cache = ((ClickUrlProcessor) this.owner).signalHandler;
              String json = jsonResponse.json;
              synchronized (cache) {
                cache.entries.put(
                    optString,
                    new Pair<>(ServiceContainer.INSTANCE.idProvider.currentTimeMillis(), json));
                cache.evictExpired();
              }
            }
            ((AppCallback) this.target)
                .notifyEvent(jsonResponse.label, jsonResponse.json, jsonResponse.extras);
            return;
          } catch (JSONException e2) {
            LogUtils.logWarning(
                Strings.decode(""));
            ((AppCallback) this.target).cancel(Strings.decode("")
                + String.valueOf(e2));
            return;
          }
        }
        ((AppCallback) this.target).notifyEvent(null, null, null);
      } catch (RemoteException e3) {
        LogUtils.logErrorThrowable("", e3);
      }
    }
  }

  @Override
  public void onFailure(Throwable th) {
    // A Throwable without a message appends the text null to the cancel reason, since
    // String.valueOf is used.
    try {
      ((AppCallback) this.target).cancel(
          Strings.decode("")
              + String.valueOf(th.getMessage()));
    } catch (RemoteException e) {
      LogUtils.logErrorThrowable("", e);
    }
  }

  public JsCallback(ClickUrlProcessor clickUrlProcessor, AppCallback appCallback) {
    this.owner = clickUrlProcessor;
    this.target = appCallback;
  }
}
