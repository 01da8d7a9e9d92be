/*
 * Resolves ad loaders by name from the supplied map, which is held by reference, and returns null
 * for names the map lacks.
 */
package app.ads;

import java.util.Map;

public final class MapLoaderLookup<AdT> implements LoaderLookup<AdT> {

    public final Map<String, AdLoader10<AdT>> loaders;

    public MapLoaderLookup(Map<String, AdLoader10<AdT>> map) {
        this.loaders = map;
    }

    @Override
    public final AdLoader10<AdT> getLoader(int type, String name) {
        return this.loaders.get(name);
    }
}
