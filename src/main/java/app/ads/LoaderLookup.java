package app.ads;

/** Finds the loader of an ad type's ads for an adapter (or network) name; null when there is none. */
public interface LoaderLookup<AdT> {
    AdLoader10<AdT> getLoader(int adType, String name);
}
