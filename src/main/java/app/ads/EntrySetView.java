/*
 * Live entry view of a SortedArrayMap, with no state of its own. Iteration goes through a
 * FieldIterator over the map, and size and clear go straight to the map. contains, add and remove
 * work on a key together with its value.
 */
package app.ads;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

// The entry set of a sorted array map: its array entries in order, then its overflow entries.
public final class EntrySetView extends AbstractSet<Map.Entry> {
    public final SortedArrayMap map;

    public EntrySetView(SortedArrayMap map) {
        this.map = map;
    }

    @Override
    public final Iterator<Map.Entry> iterator() {
        return new FieldIterator(this.map);
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final boolean contains(Object o) {
        Map.Entry entry = (Map.Entry) o;
        Object existing = this.map.get(entry.getKey());
        Object value = entry.getValue();
        // An entry counts as present when get's result is the entry's value or equals it. If get
        // gives null for a key, an entry with that key and a null value matches.
        return existing == value || (existing != null && existing.equals(value));
    }

    @Override
    public final boolean add(Map.Entry entry) {
        if (contains(entry)) {
            return false;
        }
        // Reached only when the pair is not already there; the key must be Comparable for the
        // sorted map.
        this.map.put((Comparable) entry.getKey(), entry.getValue());
        return true;
    }

    @Override
    public final boolean remove(Object o) {
        Map.Entry entry = (Map.Entry) o;
        // Removes the key only when it is mapped to this very value; a matching key with another
        // value is left alone.
        if (contains(entry)) {
            this.map.remove(entry.getKey());
            return true;
        }
        return false;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }
}
