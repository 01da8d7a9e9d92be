package app.ads;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import app.time.Clock;

/**
 * Keeps what a native ad's views share while they are shown: the web views that joined it, the ad view bound last
 * and the tracker that owns it, held weakly so that a closed ad can be collected. Listener sets take it as a listener.
 */
public final class ViewCache {
    public final LazyLoader loader;
    public final BannerHolder bannerHolder;
    public final Executor executor;
    public final CacheHolder cacheHolder;
    public final Clock clock;
    public final Set<AdWebView> webViews = Collections.newSetFromMap(new WeakHashMap<AdWebView, Boolean>());
    public WeakReference<AdWebView> adViewRef;
    public WeakReference<ImpressionTracker> owner;

    public ViewCache(LazyLoader loader, BannerHolder bannerHolder, Executor executor, CacheHolder cacheHolder, Clock clock) {
        this.loader = loader;
        this.bannerHolder = bannerHolder;
        this.executor = executor;
        this.cacheHolder = cacheHolder;
        this.clock = clock;
    }
}
