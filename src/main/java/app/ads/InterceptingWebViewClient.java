/*
 * WebView client that sends the string-URL form of shouldInterceptRequest to the inherited
 * interceptRequest.
 */
package app.ads;

import android.annotation.TargetApi;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

@TargetApi(11)
public final class InterceptingWebViewClient extends OfflineWebViewClient {
    /**
     * This overload carries only a URL string and no request object, hence the null third
     * argument.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(final WebView webView, final String s) {
        return this.interceptRequest(webView, s, null);
    }
    
    public InterceptingWebViewClient(final AdWebView adWebView, final WebViewOptions options, final boolean b) {
        super(adWebView, options, b);
    }
}
