/*
 * Static helpers for removing elements from a set, summing hash codes, adding performance-trace
 * spans and building the app-open ad loader. Both removal helpers use removeAllFrom as their
 * general path.
 */
package app.ads;

import android.content.Context;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import ads.signals.ServiceContainer;

@Deprecated
public final class CollectionUtils {

    public static int sumHashCodes(Set<?> set) {
        // Null elements add 0, and the int sum wraps on overflow, as Set.hashCode requires.
        return set.stream().mapToInt(e -> e == null ? 0 : e.hashCode()).sum();
    }

    public static boolean trySend(PerformanceTrace trace, LinkedEntry entry, String... phases) {
        if (entry == null) {
            return false;
        }
        // A single timestamp from idProvider accompanies all the given phases.
        trace.addSpans(entry, ServiceContainer.INSTANCE.idProvider.currentTimeMillis(), phases);
        return true;
    }

    public static boolean removeAllFrom(Set<?> set, Iterator<?> iterator) {
        boolean removed = false;
        while (iterator.hasNext()) {
            // Every element is drained and passed to remove, even after an earlier removal
            // succeeded. The result is true if any call removed something.
            removed |= set.remove(iterator.next());
        }
        return true == removed;
    }

    public static <AppOpenAdRequestComponent extends AdSource<AppOpenAd>, AppOpenAd extends ComponentHolder> AdLoaderContract<AppOpenAdRequestComponent, AppOpenAd> createAppOpenAdLoader(Context context, KeysetHolder keysetHolder, AdLoaderFactory adLoaderFactory) {
        Flag<Integer> appOpenAdSetting = Flags.appOpenAdSetting;
        // A positive appOpenAdSetting builds the caching loader chain; zero or less returns a
        // NullLoader.
        if (FeatureFlags.instance.store.get(appOpenAdSetting).intValue() > 0) {
            AdLoader3 appOpenAdLoadedListener = new AdLoader3<>();
            AdLoaderResult adLoaderResult = adLoaderFactory.create(com.google.android.gms.internal.ads.g0_2.o, context, keysetHolder, new MultiTypeTask(appOpenAdLoadedListener));
            TaskExecutor2 executor;
            // The same cached executor drives both AdLoader4 and AdLoader5.
            return new AdLoader5<>(new ComponentCachingLoader<>(new NullLoader<>()), new AdLoader4(adLoaderResult.component, executor = ExecutorHolder2.cachedExecutor), adLoaderResult.callback, executor);
        }
        return new NullLoader<>();
    }

    public static boolean removeAllCollection(Set<?> set, Collection<?> collection) {
        // Throws NullPointerException for a null collection before any work is done.
        collection.getClass();
        if (collection instanceof WrappedCollection) {
            collection = ((WrappedCollection) collection).delegate;
        }
        // When the argument is a larger Set, iterating the smaller receiver costs less. For
        // example, 3 elements against 1000 means 3 contains checks instead of 1000 remove calls.
        if (collection instanceof Set && collection.size() > set.size()) {
            Iterator<?> iterator = set.iterator();
            boolean removed = false;
            while (iterator.hasNext()) {
                if (collection.contains(iterator.next())) {
                    iterator.remove();
                    removed = true;
                }
            }
            return removed;
        }
        return removeAllFrom(set, collection.iterator());
    }
}
