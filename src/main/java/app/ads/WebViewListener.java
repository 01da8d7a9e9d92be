/*
 * Handles an event on an ad web view in one of two ways, fixed by the constructor used: the two
 * constructors take the window manager and the anchor view in opposite order and set mode 1 or 0.
 * Mode 0 tears the view down: it hides it, removes it from the window if attached, destroys it and
 * detaches the owner's scroll listener. Any other mode configures it from the event's parameter
 * map, covering size, viewport settings, window position, a WindowOffsetListener on the anchor's
 * scroll events and an optional URL to load.
 */
package app.ads;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebSettings;

import java.util.Map;

import app.ads2.ViewInfoUtils;
import text.Strings;
import app.util.LogUtils;

public final class WebViewListener
  implements ParameterizedHandler
{
  public final int mode;
  public final WebViewOwner owner;
  public final View anchorView;
  public final WindowManager windowManager;
  
  /**
   * The argument order owner, view, window manager selects mode 1, the configuring path.
   */
  public WebViewListener(WebViewOwner owner, View anchorView, WindowManager windowManager)
  {
    this.mode = 1;
    this.owner = owner;
    this.anchorView = anchorView;
    this.windowManager = windowManager;
  }
  
  /**
   * The argument order owner, window manager, view selects mode 0, the teardown path.
   */
  public WebViewListener(WebViewOwner owner, WindowManager windowManager, View anchorView)
  {
    this.mode = 0;
    this.owner = owner;
    this.windowManager = windowManager;
    this.anchorView = anchorView;
  }
  
  @Override
  public final void onEvent(Object target, Map params)
  {
    switch (this.mode)
    {
    case 0: 
      {
        WebViewOwner owner = this.owner;
        WindowManager windowManager = this.windowManager;
        View anchorView = this.anchorView;
        // target must be an AdWebView, or the cast throws ClassCastException.
        AdWebView webView = (AdWebView)target;
        LogUtils.logDebug(Strings.decode(""));
        // Visibility 8 is View.GONE, which hides the view before it leaves the window.
        webView.getView().setVisibility(8);
        // A null window token means the view is not attached, and removeView would throw, so the
        // view is removed only while attached.
        if (webView.getView().getWindowToken() != null) {
          windowManager.removeView(webView.getView());
        }
        webView.destroy();
        ViewTreeObserver observer = anchorView.getViewTreeObserver();
        // ViewTreeObserver throws when used after it is no longer alive, so the listener is
        // removed only from a live observer and only if one was set.
        if ((owner.scrollListener != null) && (observer != null) && (observer.isAlive())) {
          observer.removeOnScrollChangedListener(owner.scrollListener);
        }
        return;
      }
    default: 
      {
        WebViewOwner owner = this.owner;
        View anchorView = this.anchorView;
        WindowManager windowManager = this.windowManager;
        AdWebView webView = (AdWebView)target;
        LiteExtension client = webView.getLoaderState();
        // The handler built from the owner and the params is installed on the web view client even
        // when params is null.
        androidx.appcompat.widget.z_2 handler = new androidx.appcompat.widget.z_2(owner, params);
        ((BaseWebViewClient)client).onEventListener = handler;
        // Without params, the view keeps its size, settings and position, and no scroll listener
        // is set up.
        if (params != null)
        {
          Context context = anchorView.getContext();
          FeatureFlags flags = FeatureFlags.instance;
          String primaryValue = (String)params.get(Strings.decode(""));
          // Each dimension string is parsed with a fallback: a flag value for the two sizes and 0
          // for the two offsets.
          int primarySize = WebViewOwner.parseDimension(context, primaryValue, flags.store.get(Flags.numberSetting297).intValue());
          String secondaryValue = (String)params.get(Strings.decode(""));
          int secondarySize = WebViewOwner.parseDimension(context, secondaryValue, flags.store.get(Flags.numberSetting298).intValue());
          int offsetX = WebViewOwner.parseDimension(context, (String)params.get(Strings.decode("")), 0);
          int offsetY = WebViewOwner.parseDimension(context, (String)params.get(Strings.decode("")), 0);
          webView.setRenderer(Renderer.of(primarySize, secondarySize));
          // The two viewport settings sit inside this try, so a NullPointerException while
          // reaching them leaves them unchanged and the rest of the setup still runs.
          try
          {
            WebSettings settings = webView.getWebView().getSettings();
            settings.setUseWideViewPort(flags.store.get(Flags.flagSetting299).booleanValue());
            WebSettings overviewSettings = webView.getWebView().getSettings();
            overviewSettings.setLoadWithOverviewMode(flags.store.get(Flags.flagSetting300).booleanValue());
          }
          catch (NullPointerException e) {}
          // Fresh overlay params carry the offsets as the window position. updateViewLayout throws
          // unless the view is already in this window manager.
          WindowManager.LayoutParams layoutParams = ViewInfoUtils.createOverlayLayoutParams();
          layoutParams.x = offsetX;
          layoutParams.y = offsetY;
          windowManager.updateViewLayout(webView.getView(), layoutParams);
          String anchorMode = (String)params.get(Strings.decode(""));
          Rect rect = new Rect();
          // The scroll listener is created only while part of the anchor is visible on screen;
          // otherwise owner.scrollListener keeps its earlier value.
          if (anchorView.getGlobalVisibleRect(rect))
          {
            // The reference edge of the anchor depends on the requested mode.
            int edge = !Strings.decode("").equals(anchorMode) && !Strings.decode("").equals(anchorMode) ? rect.top
                : rect.bottom;
            // The listener receives the chosen edge minus offsetY; for example, a bottom edge of
            // 800 with an offsetY of 100 gives 700.
            owner.scrollListener = new WindowOffsetListener(anchorView, webView, anchorMode, layoutParams, edge - offsetY, windowManager);
            ViewTreeObserver observer = anchorView.getViewTreeObserver();
            // It is attached only to a live observer, because a dead one throws.
            if ((observer != null) && (observer.isAlive())) {
              observer.addOnScrollChangedListener(owner.scrollListener);
            }
          }
          String url = (String)params.get(Strings.decode(""));
          // A missing or empty URL entry loads nothing.
          if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
          }
        }
        return;
      }
    }
  }
}
