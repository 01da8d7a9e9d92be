/*
 * Passes the left and top of each touch event's bounds to the web view's loader state through
 * updatePosition, always with false.
 */
package app.ads;

/**
 * Rect tracker for a web view.
 */
public final class ViewBoundsListener implements TouchHandler {
    public final AdWebView adWebView;

    public ViewBoundsListener(AdWebView adWebView) {
        this.adWebView = adWebView;
    }

    @Override
    public final void onEvent(TouchEvent event) {
        ((BaseWebViewClient) adWebView.getLoaderState()).updatePosition(event.bounds.left, event.bounds.top, false);
    }
}
