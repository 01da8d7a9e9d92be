package app.ads;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

// A multimap over a map of key to value collection; totalSize counts the values of all keys.
// Its views (WrappedCollection and kin) change the map and keep totalSize through the static helpers.
public abstract class MapBasedMultimap<K, V> {
    public final transient Map<K, Collection<V>> map;
    public transient int totalSize;

    public MapBasedMultimap(Map<K, Collection<V>> map) {
        this.map = map;
    }

    public static void incrementTotalSize(MapBasedMultimap multimap) {
        multimap.totalSize++;
    }

    public static void decrementTotalSize(MapBasedMultimap multimap) {
        multimap.totalSize--;
    }

    public static void addToTotalSize(MapBasedMultimap multimap, int delta) {
        multimap.totalSize += delta;
    }

    public static void reduceSize(MapBasedMultimap multimap, int count) {
        multimap.totalSize -= count;
    }

    // A live view of the values of the key, over the given collection of them.
    public final Collection<V> wrapCollection(K key, Collection<V> collection) {
        if (collection instanceof List) {
            List<V> list = (List<V>) collection;
            return list instanceof RandomAccess ? new RandomAccessWrappedList(this, key, list, null) : new SubordinateList(this, key, list, null);
        }
        return new WrappedCollection(this, key, collection, null);
    }
}
