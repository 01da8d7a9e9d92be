/*
 * Builds a fresh ad loader contract on each get call. The context, keyset and loader factory are
 * always fetched first, and a numeric flag then picks the result. If the flag is above zero, the
 * factory creates a loader bundle, and its loader and adapter are composed with a
 * component-caching BasicAdLoader into an AdLoader5. Otherwise a plain BasicAdLoader is returned.
 */
package app.ads;

import android.content.Context;

public final class ComponentProvider implements Provider2<AdLoaderContract<AbstractFactory, AdLoaderController>>
{
    public final Provider2<Context> contextProvider;
    public final Provider2<KeysetHolder> keysetProvider;
    public final Provider2<LoaderFactory> loaderFactoryProvider;
    
    @Override
    public final AdLoaderContract<AbstractFactory, AdLoaderController> get() {
        final Context context = this.contextProvider.get();
        final KeysetHolder keysetHolder = this.keysetProvider.get();
        final LoaderFactory loaderFactory = this.loaderFactoryProvider.get();
        // Zero and negative flag values both take the plain path, though all three providers have
        // already been called.
        if (FeatureFlags.instance.store.get(Flags.numberSetting256) > 0) {
            final AdLoader3 adLoader = new AdLoader3<>();
            final LoaderBundle bundle = loaderFactory.create(com.google.android.gms.internal.ads.g0_2.f, context, keysetHolder, new MultiTypeTask(adLoader));
            final TaskExecutor2 executor;
            // The single cachedExecutor instance is given both to AdLoader4 and to AdLoader5 as
            // its last argument.
            return new AdLoader5<>(new ComponentCachingLoader<>(new BasicAdLoader<>()), new AdLoader4(bundle.loader, executor = ExecutorHolder2.cachedExecutor), bundle.adapter, executor);
        }
        return new BasicAdLoader<>();
    }
    
    public ComponentProvider(final Provider2<Context> contextProvider, final Provider2<KeysetHolder> keysetProvider, final Provider2<LoaderFactory> loaderFactoryProvider) {
        this.contextProvider = contextProvider;
        this.keysetProvider = keysetProvider;
        this.loaderFactoryProvider = loaderFactoryProvider;
    }
}
