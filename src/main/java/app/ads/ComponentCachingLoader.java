/*
 * Wraps another loader and remembers the request component used by the latest load, which getAd
 * returns. Requests carrying a response build their component from the provider and run its
 * adapter directly; others go to the delegate, whose stored component is then copied here.
 */
package app.ads;

import javax.annotation.concurrent.GuardedBy;

public final class ComponentCachingLoader<RequestComponentT extends AdSource<AdT>, AdT> implements AdLoaderContract<RequestComponentT, AdT> {
    public final AdLoaderContract<RequestComponentT, AdT> delegate;

    /**
     * Null before the first load; each load replaces it.
     */
    @GuardedBy("this")
    public RequestComponentT currentComponent;

    public ComponentCachingLoader(AdLoaderContract<RequestComponentT, AdT> adLoaderContract) {
        this.delegate = adLoaderContract;
    }

    @Override // app.ads.AdLoaderContract
    public final synchronized RequestComponentT getAd() {
        return this.currentComponent;
    }

    @Override // app.ads.AdLoaderContract
    public final synchronized ExecutableFuture<AdT> load(AdRequest2 adRequest2, AdContext<RequestComponentT> provider) {
        if (adRequest2.response != null) {
            RequestComponentT component = provider.resolve(adRequest2.params).build();
            this.currentComponent = component;
            AdInstance adInstance = component.createAdapter();
            return adInstance.complete(adInstance.process(com.google.android.gms.internal.ads.h1_2.a(adRequest2.response)));
        }
        // The delegate builds the component itself; remember the one it used
        ExecutableFuture<AdT> loadAd = this.delegate.load(adRequest2, provider);
        // The delegate must be a BaseAdLoader or this cast throws.
        BaseAdLoader baseAdLoader = (BaseAdLoader) this.delegate;
        AdSource adSource;
        // Taken after delegate.load returns, nesting the delegate's lock inside this one's.
        synchronized (baseAdLoader) {
            adSource = baseAdLoader.requestComponent;
        }
        this.currentComponent = (RequestComponentT) adSource;
        return loadAd;
    }
}
