/*
 * Builds an ad web view and starts loading a page into it when apply runs, returning a ValueFuture
 * built around that view. Which of two setups runs is fixed by the constructor used: the
 * ConfigParser constructor sets variant 0 and the RequestConfigurator one sets variant 1. Both
 * constructors store the same size, config, params, URL and base URL for apply to read. In both
 * branches the web view's client gets a load listener holding the future before loadPage is
 * called.
 */
package app.ads;

import app.ads.StringDecoder;

public final class DeferredLoadTask implements Recoverer {
    public final Object target;
    public final AdSize request;
    public final AdConfig2 requestInfo;
    public final AdRequestParams adInfo;
    public final String url;
    public final String baseUrl;
    /**
     * Only 0 or 1, set by the constructors; apply's default branch handles 1, and target is cast
     * to the matching type.
     */
    public final int variant;

    public DeferredLoadTask(ConfigParser factory, AdSize adSize, AdConfig2 requestInfo, AdRequestParams requestParams, String url, String baseUrl) {
        this.variant = 0;
        this.target = factory;
        this.request = adSize;
        this.requestInfo = requestInfo;
        this.adInfo = requestParams;
        this.url = url;
        this.baseUrl = baseUrl;
    }

    public DeferredLoadTask(RequestConfigurator configurator, AdSize adSize, AdConfig2 requestInfo, AdRequestParams requestParams, String url, String baseUrl) {
        this.variant = 1;
        this.target = configurator;
        this.request = adSize;
        this.requestInfo = requestInfo;
        this.adInfo = requestParams;
        this.url = url;
        this.baseUrl = baseUrl;
    }

    /**
     * Variant 0 marks the client configured and registers bridge handlers; variant 1 lets the
     * configurator set the view up and, when renderer settings exist, applies a RendererConfig
     * instead of marking the client configured.
     */
    @Override
    public final ExecutableFuture apply(Object input) throws AdException {
        ExecutableFuture future;
        ValueFuture result;
        switch (this.variant) {
            case 0:
                ConfigParser parser = (ConfigParser) this.target;
                AdSize request = this.request;
                AdConfig2 requestInfo = this.requestInfo;
                AdRequestParams adInfo = this.adInfo;
                String url = this.url;
                String baseUrl = this.baseUrl;

                WebViewFactory factory = (WebViewFactory) parser.webViewFactory;
                AdWebView webView = factory.createWebView(request, requestInfo, adInfo);
                result = new ValueFuture<>(webView);
                AdWebViewWrapper wrapper = (AdWebViewWrapper) webView;
                BaseWebViewClient webViewClient = (BaseWebViewClient) wrapper.getWebViewClient();
                // configured is written under the client's lock, the same monitor the variant 1
                // branch takes for this write.
                synchronized (webViewClient.lock) {
                    webViewClient.configured = true;
                }
                // One extra handler is registered only while EXTRA_HANDLER_ENABLED reads true; the
                // three below are registered every time.
                if (FeatureFlags.instance.store.get(Flags.EXTRA_HANDLER_ENABLED).booleanValue()) {
                    wrapper.inner.registerHandler(StringDecoder.decode(""), BridgeHandlers.EXTRA_HANDLER);
                }
                String handlerName = StringDecoder.decode("");
                ParameterizedHandler<AdWebView> defaultHandler = BridgeHandlers.DEFAULT_HANDLER;
                wrapper.inner.registerHandler(handlerName, InitHandler.INSTANCE);
                wrapper.inner.registerHandler(StringDecoder.decode(""), ReadyHandler.INSTANCE);
                wrapper.inner.registerHandler(StringDecoder.decode(""), EventHandler.INSTANCE);
                ((BaseWebViewClient) wrapper.getWebViewClient()).loadListener = new ResultCallback7(result, 0);
                wrapper.inner.loadPage(url, baseUrl, null);
                future = result;
                break;
            default:
                RequestConfigurator configurator = (RequestConfigurator) this.target;
                AdSize request2 = this.request;
                AdConfig2 requestInfo2 = this.requestInfo;
                AdRequestParams adInfo2 = this.adInfo;
                String pageUrl = this.url;
                String pageBaseUrl = this.baseUrl;

                AdWebView webView2 = configurator.webViewFactory.createWebView(request2, requestInfo2, adInfo2);
                result = new ValueFuture<>(webView2);
                configurator.configure(webView2);
                // With renderer settings present the view gets RendererConfig(5, 0, 0, 2), and
                // configured is left untouched in this branch.
                if (configurator.params.rendererSettings != null) {
                    ((AdWebViewWrapper) webView2).inner.setRendererConfig(new RendererConfig(5, 0, 0, 2));
                }
                else {
                    BaseWebViewClient webViewClient2 = (BaseWebViewClient) ((AdWebViewWrapper) webView2).getWebViewClient();
                    synchronized (webViewClient2.lock) {
                        webViewClient2.configured = true;
                    }
                }
                AdWebViewWrapper wrapper2 = (AdWebViewWrapper) webView2;
                ((BaseWebViewClient) wrapper2.getWebViewClient()).loadListener = new AdLoader4(configurator, webView2, result);
                wrapper2.inner.loadPage(pageUrl, pageBaseUrl, null);
                future = result;
                break;
        }
        return future;
    }
}
