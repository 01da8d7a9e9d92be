package app.ads;

/**
 * Loads an ad of type AdT for a request through the request components (R) that the context builds, and keeps the
 * component its last load used.
 */
public interface AdLoaderContract<R, AdT> {
    ExecutableFuture<AdT> load(AdRequest2 request, AdContext<R> context);

    R getAd();
}
