/*
 * Declares the full contract of an ad-hosting web view. It merges thirteen capability interfaces
 * and adds web-view style loading, navigation, scrolling and zoom, and a pause, resume and destroy
 * lifecycle. It also covers JavaScript callback and bridge registration, plus get and set pairs
 * for listeners, placement, renderer, view state and two overlay controllers. Methods marked
 * @Override redeclare members that one of the extended interfaces already declares. No behaviour
 * lives here; implementations decide how each call maps onto the WebView returned by getWebView.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import javax.annotation.ParametersAreNonnullByDefault;

import ads.overlay.OverlayActivityController;
import ads.signals.AdLifecycleListener;
import ads.signals.SignalChain;
import dynamic.IObjectWrapper;

/**
 * The JSR-305 annotation tells tools that every parameter declared in this interface is non-null
 * unless annotated otherwise; nothing checks it at runtime.
 */
@ParametersAreNonnullByDefault
public interface AdWebView extends AdOverlay, EventSink3, NavigationHandler, Notifier, ScriptBridge, ViewProvider, AdWebViewCore, AdLoader6, AdLifecycleListener, TouchHandler, StateProvider, ConfigSource, AdViewHost {

    void setProgress(int progress);

    LiteExtension getLoaderState();

    WebViewClient getWebViewClient();

    void setPlacement(Task3 placement);

    @Override
    DispatchTask getAdFormat();

    WebView getWebView();

    @Override
    View getView();

    @Override
    AdSession3 getConfig();

    @Override
    AdRequestParams getAdEventHandler();

    @Override
    AdConfig2 getAdConfig();

    void loadRequest(AdConfig2 adConfig, AdRequestParams adEventHandler);

    void stopLoading();

    boolean canGoBack();

    void goBack();

    /**
     * The wildcard lets a handler written for AdWebView or any of its supertypes be registered;
     * the key and handler pair is what removeJavascriptCallback takes to undo it.
     */
    void addJavascriptCallback(
            String key, ParameterizedHandler<? super AdWebView> webChromeClient);

    void removeJavascriptCallback(String key, ParameterizedHandler<? super AdWebView> webChromeClient);

    void setWebChromeClient(WebChromeClient webChromeClient);

    void setWebViewClient(WebViewClient webViewClient);

    void setZoomEnabled(boolean enabled);

    @Override
    void setBackgroundColor(int backgroundColor);

    String getUrl();

    void loadData(String data, String mimeType, String baseURL);

    void loadContent(String first, String second, String third);

    Context getAppContext();

    @Override
    SignalChain getAdInfo();

    /**
     * Unlike the other setters, this one returns a boolean, so callers get a result back from a
     * visibility change.
     */
    boolean setAdVisibility(boolean visible, int reason);

    void setAdMode(int mode);

    void setVerticalScrollEnabled(boolean enabled);

    void loadUrl(String url);

    /**
     * onPause and onResume are declared alongside pauseAd, resumeAd and isPaused; the interface
     * itself does not tie these calls together.
     */
    void onPause();

    void onResume();

    void setHorizontalScrollEnabled(boolean enabled);

    void loadDataWithBaseURL(
            String baseUrl, String data, String mimeType, String baseUrl1, String baseUrl2);

    void setContentListener(Marker8 markup);

    void registerBridge(String channel, DispatchAdapter hiddenEventListener);

    @Override
    void registerExtension(String key, WebViewExtension extension);

    @Override
    Context getContext();

    void setOnClickListener(View.OnClickListener clickListener);

    void setTouchEnabled(boolean value);

    void setOnTouchListener(View.OnTouchListener anInterface);

    void setAutoRefresh(boolean enabled);

    void setDelegate(IObjectWrapper delegate);

    void pauseAd();

    void resumeAd();

    /**
     * Two overlay controllers of the same type are kept apart: this pair, and the legacy pair set
     * by setLegacyOverlayController and read by getLegacyOverlayController.
     */
    OverlayActivityController getOverlayController();

    void setOverlayController(OverlayActivityController adListener);

    @Override
    UrlInterceptorChain getUrlInterceptorChain();

    void setRenderer(Renderer renderer);

    void destroy();

    boolean isRendered();

    /**
     * The script result comes back as a future, so it may not be ready when this method returns.
     */
    ExecutableFuture<String> getScriptResult();

    void onDestroyView();

    IObjectWrapper getDelegate();

    void setLoadingEnabled(boolean enabled);

    void reloadAd();

    void setLegacyOverlayController(OverlayActivityController adListener);

    @Override
    Activity getActivity();

    int getHeight();

    int getWidth();

    /**
     * The method returns nothing, so the position comes back only through the array the caller
     * supplies.
     */
    void getLocationOnScreen(int[] dst);

    void setAdListener(ViewEventHandler adListener);

    boolean isDestroyed();

    void refreshAd();

    ViewEventHandler getAdListener();

    Task3 getPlacement();

    OverlayActivityController getLegacyOverlayController();

    boolean isVisible();

    boolean isReady();

    int getMeasuredHeight();

    int getMeasuredWidth();

    void measure(int width, int height);

    ViewParent getParent();

    ViewGroup.LayoutParams getLayoutParams();

    @Override
    Renderer getRenderer();

    @Override
    AdViewState getViewState();

    @Override
    void setViewState(AdViewState viewState);

    void clearCache();

    void clearHistory();

    void attachContext(Context context);

    boolean isPaused();

    boolean isLoaded();
}
