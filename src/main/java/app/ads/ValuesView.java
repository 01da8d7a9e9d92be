/*
 * Shows the values of a CompactHashMap as a live collection: size and clear act on the map itself.
 * Iteration goes through the map's delegate map when it has one, and otherwise through its values
 * array by slot.
 */
package app.ads;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

// The values of a compact hash map, in the map's order.
public final class ValuesView extends AbstractCollection {
    public final CompactHashMap map;

    public ValuesView(CompactHashMap map) {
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
        if (delegate != null) {
            return delegate.values().iterator();
        }
        return new ModCountIterator(this.map) {
            @Override
            public Object elementAt(int index) {
                // Each slot index the iterator hands out is read straight from the map's values
                // array.
                return map.values[index];
            }
        };
    }
}
