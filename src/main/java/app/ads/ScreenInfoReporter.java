/*
 * Measures the target web view's position within its window and the display's size in pixels. It
 * sends these four values back through the view's onReport under a decoded event name, then logs a
 * warning.
 */
package app.ads;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

import app.ads2.ClientUtil;
import ads.signals.ServiceContainer;
import text.Strings;
import app.util.LogUtils;

/**
 * Listener that handles commands to report a view's location on screen.
 */
public final class ScreenInfoReporter implements ParameterizedHandler {

  @Override
  public final void handle(Object target, Map message) {
    // target must be an AdWebView that is also a View; otherwise the casts throw
    // ClassCastException.
    AdWebView adListener = (AdWebView) target;
    WindowManager windowManager =
        (WindowManager) adListener.getContext().getSystemService(Strings.decode(""));

    ClientUtil clientUtil = ServiceContainer.INSTANCE.deviceInfo;
    View view = (View) adListener;
    // Screen width and height come from the window manager's display metrics, in pixels.
    DisplayMetrics mWrapper = ClientUtil.getDisplayMetrics(windowManager);

    int screenWidth = mWrapper.widthPixels;
    int screenHeight = mWrapper.heightPixels;

    int[] location = new int[2];
    // Coordinates are relative to the window, not the screen; a view 200 pixels below the window's
    // top-left corner is reported as 0 and 200.
    view.getLocationInWindow(location);

    Map<String, Integer> ret = new HashMap<>();
    int adViewX = location[0];
    int adViewY = location[1];
    ret.put(Strings.decode(""), adViewX);
    ret.put(Strings.decode(""), adViewY);
    ret.put(Strings.decode(""), screenWidth);
    ret.put(Strings.decode(""), screenHeight);

    adListener.onReport(Strings.decode(""), ret);

    // The warning is logged after every report.
    LogUtils.logWarning(Strings.decode(""));
  }
}
