/*
 * Loads an ad in two stages. load resolves request info from the context, starts wrappedLoader,
 * and chains its future into a ChainedFutureTask on the executor. loadFromResult returns a cached
 * ad when one exists, notifying its listener with the source's signals. Otherwise it targets the
 * builder at the result config, delegates to primaryLoader, and keeps that loader's latest ad for
 * getAd.
 */
package app.ads;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class AdLoader5<R extends AdSource<AdT>, AdT extends ComponentHolder> implements AdLoaderContract {
    /**
     * Second-stage loader. It is read back through a ComponentCachingLoader cast, so it must be of
     * that type.
     */
    public final AdLoaderContract<R, AdT> primaryLoader;

    public final AdLoaderContract<R, AdHolder<AdT>> wrappedLoader;

    public final AdListenerRef<AdT> adListener;

    public final Executor executor;

    /**
     * Written after each primary load and read by getAd under this object's monitor.
     */
    @GuardedBy("this")
    public R latestResult;

    public AdLoader5(AdLoaderContract<R, AdT> resultLoadingADAPTED, AdLoaderContract<R, AdHolder<AdT>> resultLoadingADAPTEDOuter, AdListenerRef<AdT> adListenerDestination, Executor executor) {
        this.primaryLoader = resultLoadingADAPTED;
        this.wrappedLoader = resultLoadingADAPTEDOuter;
        this.adListener = adListenerDestination;
        this.executor = executor;
    }

    @Override // AdLoaderContract
    public final synchronized ExecutableFuture load(AdRequest2 adRequestWithMetadata, AdContext context) {
        // Builds a source from the request params only to extract the parcel, ad unit id and
        // signals that go into the AdLoadTask.
        AdSession2 session = ((AdSource) context.resolve(adRequestWithMetadata.params).build()).getRequestInfo();
        AdRequestParcel adRequestParcel = session.requestParcel;
        String adUnitId = session.adUnitId;
        SignalBundle signalBundle = session.signals;
        AdLoadTask enhancedAdRequestInfo = new AdLoadTask<>(context, adRequestWithMetadata, adRequestParcel, adUnitId, executor, signalBundle, null);
        ExecutableFuture future = this.wrappedLoader.load(adRequestWithMetadata, context);
        return com.google.android.gms.internal.ads.h1_2.k(FutureUtil2.from(future), new ChainedFutureTask<>(this, adRequestWithMetadata, enhancedAdRequestInfo, context), executor);
    }

    public final ExecutableFuture<AdT> loadFromResult(LoadResult<AdT> loadResult, AdRequest2 adRequest, AdContext<R> context) {
        ComponentBuilder2<R> builder = context.resolve(adRequest.params);
        // A cached result skips the primary load; notifyLoaded runs only when the built source has
        // signals.
        if (loadResult.cached != null) {
            AdSource source = builder.build();
            if (source.getSignals() != null) {
                loadResult.cached.listener.notifyLoaded(source.getSignals());
            }
            return com.google.android.gms.internal.ads.h1_2.a(loadResult.cached);
        }
        // The result's config becomes the builder target before the builder is wrapped for the
        // primary loader.
        builder.withTarget(loadResult.config);
        ExecutableFuture<AdT> loadFuture = this.primaryLoader.load(adRequest, new DispatchAdapter(builder));
        // Captured right after load returns, so it holds whatever the primary loader reports at
        // that moment.
        this.latestResult = (R) ((ComponentCachingLoader) this.primaryLoader).getAd();
        return loadFuture;
    }

    @Override // AdLoaderContract
    public final Object getAd() {
        // Reads under the monitor so that a value written by another thread is seen.
        R result;
        synchronized (this) {
            result = this.latestResult;
        }
        return result;
    }
}
