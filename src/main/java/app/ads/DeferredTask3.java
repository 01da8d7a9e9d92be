/*
 * Deferred step whose behaviour is fixed by which constructor ran. Kind 0 builds a web view from a
 * ConfigParser's context and collaborators and loads the HTML into it. Kind 1 fetches the
 * AdPayload through a ConfigFetcher obtained from a Provider2. Kind 2 puts a future for a
 * JsBridgeMessenger at the front of the loader's queue, then pulls an array out of the JSON
 * argument. The untyped target and argument fields are cast back by kind.
 */
package app.ads;

import android.content.Context;

import ads.signals.SignalChain;
import ads.signals.VideoAdRequestBuilder;
import app.text.Strings;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeferredTask3 implements Recoverer {

    /**
     * Set to 0, 1 or 2 by the constructors; apply sends any value other than 0 or 1 down the
     * kind-2 path.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredTask3(ConfigParser configParser, String html) {
        this.kind = 0;
        this.target = configParser;
        this.argument = html;
    }

    public DeferredTask3(com.google.android.gms.internal.ads.f0_2 loader, JsBridgeMessenger jsBridgeMessenger) {
        this.kind = 2;
        this.target = loader;
        this.argument = jsBridgeMessenger;
    }

    public DeferredTask3(Provider2 provider2, AdPayload adPayload) {
        this.kind = 1;
        this.target = provider2;
        this.argument = adPayload;
    }

    @Override
    public final ExecutableFuture apply(Object arg) throws JSONException, AdResponseException, WebViewCreationException {
        switch (this.kind) {
            case 0:
                ConfigParser configParser = (ConfigParser) this.target;
                String html = (String) this.argument;
                // Throws NullPointerException before any web view is built when target is null.
                configParser.getClass();
                WebViewFactory2 webViewFactory = VideoAdRequestBuilder.INSTANCE.webViewFactory;
                AdWebView webView = WebViewFactory2.createWebView((Context) configParser.context, WebViewSpec.createDefault(), Strings.decode(""), false, false,
                        (UrlInterceptorChain) configParser.urlInterceptorChain, null, (AdSession3) configParser.session, null, null, (SignalChain) configParser.signalChain,
                        (WebViewOptions) configParser.webViewOptions, null, null);
                // The returned future is created around the new view before any HTML is loaded.
                ValueFuture future = new ValueFuture<>(webView);
                AdWebViewImpl adWebViewImpl = (AdWebViewImpl) webView;
                LiteExtension client = adWebViewImpl.getLoaderState();
                // The callback wraps the same future and is set on the view client before loadData
                // runs, so it is already installed when loading starts.
                ResultCallback7 callback = new ResultCallback7(future, 1);
                ((BaseWebViewClient) client).loadCallback = callback;
                adWebViewImpl.loadData(html, Strings.decode(""), Strings.decode(""));
                return future;
            case 1:
                Provider2 provider2 = (Provider2) this.target;
                AdPayload adPayload = (AdPayload) this.argument;
                // arg must be a CodedException or null, or this cast throws ClassCastException;
                // the fetch itself uses only adPayload.
                CodedException input = (CodedException) arg;
                return ((ConfigFetcher) provider2.get()).fetch(adPayload);
            default:
                com.google.android.gms.internal.ads.f0_2 loader = (com.google.android.gms.internal.ads.f0_2) this.target;
                JsBridgeMessenger jsBridgeMessenger = (JsBridgeMessenger) this.argument;
                JSONObject jSONObject = (JSONObject) arg;

                TaskQueue queue = loader.d;
                ExecutableFuture pending = com.google.android.gms.internal.ads.h1_2.a(jsBridgeMessenger);
                // addFirst runs under the queue's monitor, so other code that locks the queue sees
                // the insert whole.
                synchronized (queue) {
                    // The pending future is queued before the JSON is checked, so it stays queued
                    // even when the check below throws.
                    queue.items.addFirst(pending);
                }
                // optBoolean gives false for a missing key, so an absent flag throws just as a
                // false one does.
                if (!jSONObject.optBoolean(Strings.decode(""))) {
                    throw new AdResponseException(Strings.decode(""));
                }
                // getJSONObject and getJSONArray throw JSONException when the key is missing or
                // has the wrong type.
                return com.google.android.gms.internal.ads.h1_2.a(jSONObject.getJSONObject(Strings.decode(""))
                        .getJSONArray(Strings.decode("")));
        }
    }
}
