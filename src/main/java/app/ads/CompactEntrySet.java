/*
 * Shows a CompactHashMap's entries as a Set and stores nothing itself. When the map has a delegate
 * Map, each call goes to that map's entry set. Otherwise the set reads the map's keys and values
 * arrays and removes through removeAt.
 */
package app.ads;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

// The entry set of a compact hash map: reads and removes through the map.
public final class CompactEntrySet extends AbstractSet {
    public final CompactHashMap map;

    public CompactEntrySet(CompactHashMap map) {
        this.map = map;
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final Iterator iterator() {
        Map delegate = this.map.getDelegate();
        return delegate != null ? delegate.entrySet().iterator() : new ChildList(this.map);
    }

    @Override
    public final boolean contains(Object o) {
        Map delegate = this.map.getDelegate();
        if (delegate != null) {
            return delegate.entrySet().contains(o);
        }
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            int index = this.map.indexOf(entry.getKey());
            // An entry counts as contained only when its key is present and the stored value also
            // matches, with nulls comparing equal.
            return index != -1 && FutureUtil.equalsNullSafe(this.map.values[index], entry.getValue());
        }
        return false;
    }

    @Override
    public final boolean remove(Object o) {
        Map delegate = this.map.getDelegate();
        if (delegate != null) {
            return delegate.entrySet().remove(o);
        }
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            // An uninitialized map has no arrays to search, so nothing is removed.
            if (this.map.isUninitialized()) {
                return false;
            }
            int mask = this.map.hashMask();
            // Key and value are matched together, so an entry whose key holds a different value
            // stays in the map.
            int index = FileUtil.findEntryIndex(entry.getKey(), entry.getValue(), mask, this.map.table, this.map.links, this.map.keys, this.map.values);
            if (index == -1) {
                return false;
            }
            // The size decrement and the modification-count bump are done here, next to removeAt,
            // so these three steps belong together.
            this.map.removeAt(index, mask);
            this.map.size--;
            this.map.incrementModCount();
            return true;
        }
        return false;
    }
}
