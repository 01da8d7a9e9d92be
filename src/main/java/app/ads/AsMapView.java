package app.ads;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;

// The map view of a map-based multimap: each key with a live view of its values.
public final class AsMapView {
    public final MapBasedMultimap multimap;
    public final Map submap;

    public AsMapView(MapBasedMultimap multimap, Map submap) {
        this.multimap = multimap;
        this.submap = submap;
    }

    public final Map.Entry wrapEntry(Map.Entry entry) {
        Object key = entry.getKey();
        return new AbstractMap.SimpleImmutableEntry(key, this.multimap.wrapCollection(key, (Collection) entry.getValue()));
    }
}
