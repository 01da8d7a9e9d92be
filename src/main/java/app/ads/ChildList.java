package app.ads;

public final class ChildList extends ModCountIterator {
    public final CompactMap map;

    public ChildList(CompactMap map) {
        super(map);
        this.map = map;
    }

    @Override
    public final Object elementAt(int i) {
        return new CompactMapEntry(this.map, i);
    }
}
