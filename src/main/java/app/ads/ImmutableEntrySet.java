/*
 * Presents an immutable map's entries as a set without storing entry objects. The map's array
 * holds key i at slot 2i and its value at 2i+1, and the list built by createAsList makes a new
 * immutable entry for index i on each get. Iteration and copying go through that list, while
 * contains asks the map instead of scanning.
 */
package app.ads;

import java.util.AbstractMap;
import java.util.Map;

import checks.IndexChecks;
import text.Strings;

// The entries of an immutable map, read from its array of alternating keys and values.
public final class ImmutableEntrySet<K, V> extends ImmutableSetBase<Map.Entry<K, V>> {
    public final transient ImmutableMap<K, V> map;
    public final transient Object[] alternatingKeysAndValues;
    public final transient int size;

    public ImmutableEntrySet(ImmutableMap<K, V> map, Object[] alternatingKeysAndValues, int size) {
        this.map = map;
        this.alternatingKeysAndValues = alternatingKeysAndValues;
        this.size = size;
    }

    @Override
    public final ReadOnlyIterator<Map.Entry<K, V>> unmodifiableIterator() {
        return asList().listIterator(0);
    }

    @Override
    public final int copyIntoArray(Object[] dst, int offset) {
        return asList().copyIntoArray(dst, offset);
    }

    @Override
    public final ImmutableList<Map.Entry<K, V>> createAsList() {
        return new ImmutableList<Map.Entry<K, V>>() {
            @Override
            public Map.Entry<K, V> get(int index) {
                // The index is checked against size, the number of pairs, not the array's length;
                // for example, size 3 reads slots 0 through 5.
                IndexChecks.checkElementIndex(index, size, Strings.decode(""));
                K k = (K) alternatingKeysAndValues[2 * index];
                V v = (V) alternatingKeysAndValues[2 * index + 1];
                return new AbstractMap.SimpleImmutableEntry<K, V>(k, v);
            }

            @Override
            public int size() {
                return size;
            }

            @Override
            public boolean isPartialView() {
                // The list is a view over an array it shares with the map, so copyOf copies it
                // instead of returning it.
                return true;
            }
        };
    }

    @Override
    public final boolean contains(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) object;
            Object k = entry.getKey();
            Object v = entry.getValue();
            // A null value never matches; otherwise the entry is present when the map's value for
            // its key equals that value.
            return v != null && v.equals(this.map.get(k));
        }
        return false;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
