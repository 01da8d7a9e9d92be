/*
 * Gives a Map.Entry for one key of a CompactHashMap that stays usable while the map changes. It
 * keeps the key and a remembered slot, and checks before each read or write that the slot still
 * holds the key, looking the key up again if not. Once the map has a delegate Map, reads and
 * writes go to that map by key.
 */
package app.ads;

import java.util.Map;

// An entry of a compact hash map: finds its key again when the map has moved it.
public final class CompactMapEntry implements Map.Entry {
    public final CompactHashMap map;
    public final Object key;
    public int lastKnownIndex;

    public CompactMapEntry(CompactHashMap map, int index) {
        this.map = map;
        this.key = map.keys[index];
        this.lastKnownIndex = index;
    }

    public final void updateLastKnownIndex() {
        int index = this.lastKnownIndex;
        // The index is stale when it is -1, lies at or past the size, or its slot now holds
        // another key. For example, index 3 in a map shrunk to size 3 forces a new lookup, which
        // gives -1 if the key was removed.
        if (index == -1 || index >= this.map.size() || !FutureUtil.equalsNullSafe(this.key, this.map.keys[index])) {
            this.lastKnownIndex = this.map.indexOf(this.key);
        }
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        Map delegate = this.map.getDelegate();
        if (delegate != null) {
            return delegate.get(this.key);
        }
        updateLastKnownIndex();
        int index = this.lastKnownIndex;
        // A key that has left the map reads as null.
        return index == -1 ? null : this.map.values[index];
    }

    @Override
    public final Object setValue(Object value) {
        Map delegate = this.map.getDelegate();
        if (delegate != null) {
            return delegate.put(this.key, value);
        }
        updateLastKnownIndex();
        int index = this.lastKnownIndex;
        if (index == -1) {
            // If the key was removed meanwhile, setting a value puts the key back and returns null
            // as the old value.
            this.map.put(this.key, value);
            return null;
        }
        Object old = this.map.values[index];
        this.map.values[index] = value;
        return old;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry other = (Map.Entry) o;
        return FutureUtil.equalsNullSafe(getKey(), other.getKey()) && FutureUtil.equalsNullSafe(getValue(), other.getValue());
    }

    @Override
    public final int hashCode() {
        Object k = getKey();
        Object v = getValue();
        // This is the key hash XOR the value hash, with null as 0, as the Map.Entry contract
        // requires.
        return (k == null ? 0 : k.hashCode()) ^ (v == null ? 0 : v.hashCode());
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
