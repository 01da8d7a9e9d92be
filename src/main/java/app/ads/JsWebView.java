/*
 * Bridge over a WebView that turns JavaScript on before wrapping the view in a WebViewAdapter.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.webkit.WebView;

public final class JsWebView extends BridgeBase {
    @SuppressLint({"SetJavaScriptEnabled"})
    public JsWebView(WebView webView) {
        super(1);
        // The setting is written only when JavaScript is off, and this happens before the adapter
        // wraps the view.
        if (!webView.getSettings().getJavaScriptEnabled()) {
            webView.getSettings().setJavaScriptEnabled(true);
        }
        this.adapter = new WebViewAdapter(webView);
    }
}
