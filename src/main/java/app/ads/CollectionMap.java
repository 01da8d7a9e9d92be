/*
 * Multimap contract offering clear, size, and a map view of key-to-value collections.
 */
package app.ads;

import java.util.Collection;
import java.util.Map;

public interface CollectionMap<K, V> {
    void clear();

    int size();

    Map<K, Collection<V>> asMap();
}
