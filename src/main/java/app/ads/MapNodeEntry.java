/*
 * One key-value entry of a SortedArrayMap, ordered by its Comparable key. equals and hashCode
 * follow the Map.Entry contract, so an entry matches any other entry with an equal key and value.
 * setValue asks the owning map to confirm it is mutable before changing anything.
 */
package app.ads;

import java.util.Map;

import format.TextJoin;

public final class MapNodeEntry implements Map.Entry, Comparable {
    public final SortedArrayMap owner;

    public final Comparable key;

    public Object value;

    public MapNodeEntry(SortedArrayMap owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(Object obj) {
        MapNodeEntry other = (MapNodeEntry) obj;
        // Only keys are compared, so entries with equal keys and different values compare as 0. A
        // null key or a non-MapNodeEntry argument throws.
        return key.compareTo(other.key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }

        Map.Entry entry = (Map.Entry) obj;
        Comparable comparable = key;
        obj = entry.getKey();

        boolean bool = false;
        // Null keys and null values match only null, as Map.Entry requires.
        if (comparable == null ? obj == null : comparable.equals(obj)) {
            Object object = value;
            obj = entry.getValue();

            if (object == null ? obj == null : object.equals(obj))
                bool = true;
        }
        return bool;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        Comparable comparable = key;
        int i = 0;

        if (comparable == null) {
            i = 0;
        } else {
            i = comparable.hashCode();
        }

        Object object = value;
        int j = 0;

        if (object != null) {
            j = object.hashCode();
        }

        // XOR of the key and value hashes, with null counting as 0, so equal entries hash equally
        // as Map.Entry requires.
        return i ^ j;
    }

    @Override
    public final Object setValue(Object obj) {
        SortedArrayMap map = owner;
        int capacity = SortedArrayMap.VERSION;
        // Runs before the write, so on a frozen map it throws and the old value stays.
        map.checkMutable();

        Object object = value;
        value = obj;
        return object;
    }

    @Override
    public final String toString() {
        String str1 = String.valueOf(key);
        String str2 = String.valueOf(value);
        int i = str1.length();
        int j = str2.length();
        // Builds the key, a fixed separator, then the value; the builder is presized from both
        // string lengths plus one.
        return TextJoin.join(new StringBuilder(i + 1 + j), str1, "dQ==", str2);
    }
}
