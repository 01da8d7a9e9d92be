/*
 * Resolves a loader by key and ad type. The standard map is checked first for every type. Type 4
 * falls back to lazy and then asset loaders, and type 1 defers to the delegate lookup only when
 * delegateConfig is set. Fallback loaders are wrapped in MappedAdLoader with AdResult::new so
 * every result has one type.
 */
package app.ads;

import java.util.Map;

public final class LoaderRegistry implements LoaderLookup<AdResult> {
   public final Map<String, AdLoader10<AdResult>> standardLoaders;
   public final Map<String, AdLoader10<NativeAdTracker>> assetLoaders;
   public final Map<String, LazyAdLoader<NativeAdTracker>> lazyLoaders;
   public final Provider2<LoaderLookup<DelegateAd>> delegateProvider;
   public final ConfigSnapshot config;

   public LoaderRegistry(Map<String, AdLoader10<AdResult>> standardLoaders, Map<String, AdLoader10<NativeAdTracker>> assetLoaders, Map<String, LazyAdLoader<NativeAdTracker>> lazyLoaders, Provider2<LoaderLookup<DelegateAd>> delegateProvider, ConfigSnapshot config) {
      this.standardLoaders = standardLoaders;
      this.assetLoaders = assetLoaders;
      this.lazyLoaders = lazyLoaders;
      this.delegateProvider = delegateProvider;
      this.config = config;
   }

   @Override
   public final AdLoader10<AdResult> getLoader(int adType, String key) {
      // A key found here wins regardless of adType and never reaches the type-specific maps.
      AdLoader10<AdResult> loader = this.standardLoaders.get(key);
      if (loader != null) {
         return loader;
      } else if (adType != 1) {
         if (adType != 4) {
            // Types other than 1 and 4, for example 2, have no fallback and yield null.
            return null;
         } else {
            MappedAdLoader mapped = null;
            // Lazy loaders take precedence. A key present in both maps returns the lazy loader,
            // wrapped.
            LazyAdLoader<NativeAdTracker> lazyLoader = this.lazyLoaders.get(key);
            if (lazyLoader != null) {
               mapped = new MappedAdLoader<>(lazyLoader, AdResult::new);
            } else {
               AdLoader10<NativeAdTracker> assetLoader = this.assetLoaders.get(key);
               if (assetLoader != null) {
                  return new MappedAdLoader<>(assetLoader, AdResult::new);
               }
            }

            return mapped;
         }
      } else if (this.config.delegateConfig == null) {
         return null;
      } else {
         // The delegate lookup is fetched from its provider on each call and receives the same
         // type and key. Its null result passes through as null.
         AdLoader10<DelegateAd> delegateLoader = this.delegateProvider.get().getLoader(adType, key);
         return delegateLoader == null ? null : new MappedAdLoader<>(delegateLoader, AdResult::new);
      }
   }
}
