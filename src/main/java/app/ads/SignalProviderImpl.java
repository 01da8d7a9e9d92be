/*
 * Provider that builds a new ResultCallbackAdapter on every get, from the options provider's
 * current value and the map supplied by the handler provider.
 */
package app.ads;

import java.util.Map;

/**
 * Provider for the {@link ResultCallbackAdapter}.
 */
public final class SignalProviderImpl implements Provider2<ResultCallbackAdapter> {
    public final Provider2<WebViewOptions> contextProvider;
    public final Provider2<Map<com.google.android.gms.internal.ads.h0_2, TripleHolder>> handlerProviders;

    public SignalProviderImpl(Provider2<WebViewOptions> contextProvider,
                              Provider2<Map<com.google.android.gms.internal.ads.h0_2, TripleHolder>> handlerProviders) {
        this.contextProvider = contextProvider;
        this.handlerProviders = handlerProviders;
    }

    @Override
    public final ResultCallbackAdapter get() {
        // The handler provider is cast to MapProvider, so any other Provider2 type passed in fails
        // here with ClassCastException.
        return new ResultCallbackAdapter(contextProvider.get(), ((MapProvider) handlerProviders).get());
    }
}
