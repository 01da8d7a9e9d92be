/*
 * Iterates over a CompactHashMap and yields, for each index, a CompactMapEntry bound to that map
 * and index.
 */
package app.ads;

public final class ChildList extends ModCountIterator {
    public final CompactHashMap map;

    public ChildList(CompactHashMap map) {
        super(map);
        this.map = map;
    }

    @Override
    public final Object elementAt(int i) {
        return new CompactMapEntry(this.map, i);
    }
}
