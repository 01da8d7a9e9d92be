/*
 * Provider that, on each get(), returns the WebView of the AdWebView held in
 * dispatchTask.secondary, or null when that slot is empty.
 */
package app.ads;

public final class SignalSupplier implements Provider2 {
    public final DispatchTask dispatchTask;

    public SignalSupplier(DispatchTask dispatchTask) {
        this.dispatchTask = dispatchTask;
    }

    @Override
    public final Object get() {
        AdWebView webView = (AdWebView) dispatchTask.secondary;
        return webView == null ? null : webView.getWebView();
    }
}
