/*
 * Presents a map's keys as a live set: iteration maps each entry from the map's entry iterator to
 * its key, and membership, size and emptiness queries go straight to the map.
 */
package app.ads;

import java.util.Iterator;
import java.util.Map;

public class MapKeySet<K, V> extends ViewSet<K> {

    public final Map<K, V> map;

    public MapKeySet(Map<K, V> map) {
        // Fails fast with NullPointerException when map is null.
        map.getClass();
        this.map = map;
    }

    @Override
    public Iterator<K> iterator() {
        return new TransformingIterator<Map.Entry<K, V>, K>(this.map.entrySet().iterator()) {
            @Override
            public K transform(Map.Entry<K, V> entry) {
                return entry.getKey();
            }
        };
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
