/*
 * Keeps the context and collaborators needed to build ad web views and forwards them to
 * WebViewFactory2.createWebView together with each request's size, config and params. The size is
 * converted by AdSizeConverter, and its adUnit is passed separately. Two boolean options are fixed
 * at false, one argument is null, and a DispatchAdapter wrapping this factory is passed in as a
 * callback.
 */
package app.ads;

import android.content.Context;

import ads.signals.SignalChain;

public final class WebViewFactory {
    public final Context context;
    public final UrlInterceptorChain clock;
    public final AdStore store;
    public final AdSession3 settings;
    public final SignalChain adapter;
    public final WebViewOptions cache;
    public final DelayedTaskScheduler executor;

    /**
     * Any WebViewCreationException from WebViewFactory2 propagates unchanged to the caller.
     */
    public final AdWebView createWebView(AdSize adSize, AdConfig2 config, AdRequestParams params)
            throws WebViewCreationException {
        return WebViewFactory2.createWebView(
                context,
                AdSizeConverter.convert(adSize),
                adSize.adUnit,
                false,
                false,
                clock,
                store,
                settings,
                null,
                new DispatchAdapter(this),
                adapter,
                cache,
                config,
                params);
    }

    public WebViewFactory(WebViewFactory2 factory, Context context, UrlInterceptorChain clock, AdStore store,
                          AdSession3 settings, SignalChain adapter, WebViewOptions cache, DelayedTaskScheduler executor) {
        this.context = context;
        this.clock = clock;
        this.store = store;
        this.settings = settings;
        this.adapter = adapter;
        this.cache = cache;
        this.executor = executor;
    }
}
