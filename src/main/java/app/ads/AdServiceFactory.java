/*
 * Builds a new AdLoaderAction on each get() call, using the context and the ProviderFactory that
 * its two injected providers return at that moment.
 */
package app.ads;

import android.content.Context;

public final class AdServiceFactory implements Provider2<AdLoaderAction> {
    public final Provider2<Context> contextProvider;
    public final Provider2<ProviderFactory> cacheProvider;

    @Override
    public final AdLoaderAction get() {
        Context context = this.contextProvider.get();
        ProviderFactory cachingProvider = this.cacheProvider.get();
        return new AdLoaderAction(context, cachingProvider);
    }

    public AdServiceFactory(Provider2<Context> contextProvider, Provider2<ProviderFactory> cacheProvider) {
        this.contextProvider = contextProvider;
        this.cacheProvider = cacheProvider;
    }
}
