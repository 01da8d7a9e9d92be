package app.ads;

import java.util.Collection;
import java.util.Map;

// The builder of an immutable multimap: the values added under each key, in the order of their keys' first adds.
public class MapHolder<K, V> {
    public final Map<K, Collection<V>> builderMap;

    public MapHolder() {
        this.builderMap = new CompactHashMap<K, Collection<V>>();
    }

    public MapHolder(Map<K, Collection<V>> builderMap) {
        this.builderMap = builderMap;
    }
}
