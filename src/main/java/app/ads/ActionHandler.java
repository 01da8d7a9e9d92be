package app.ads;

import java.util.Map;

import ads.signals.AdLifecycleListener;
import text.Strings;

/** Starts or destroys the target depending on the action in the map. */
public final class ActionHandler implements ParameterizedHandler {

  @Override
  public final void handle(Object target, Map map) {
    AdLifecycleListener webView = (AdWebView) target;
    String action = (String) map.get(Strings.decode(""));
        if (Strings.decode("")
        .equals(action)) {
          webView.onLoadStarted();
    } else if (Strings.decode("")
        .equals(action)) {
      webView.onDestroyed();
    }
  }
}
