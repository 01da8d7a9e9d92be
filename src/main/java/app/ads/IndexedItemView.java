/*
 * Iterator view over a CompactHashMap that yields the key stored at each index; the walk itself is
 * left to ModCountIterator, which also receives the map.
 */
package app.ads;

public final class IndexedItemView extends ModCountIterator {

    @Override
    public final Object elementAt(int index) {
        return source.keys[index];
    }

	public IndexedItemView(CompactHashMap source) {
		super(source);
		this.source = source;
	}

	public final CompactHashMap source;
}
