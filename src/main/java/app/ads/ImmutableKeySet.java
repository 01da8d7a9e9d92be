/*
 * Presents an immutable map's keys as a set backed by a ready-made list of keys. Iteration, asList
 * and copying use that list, while contains and size ask the map.
 */
package app.ads;

// The keys of an immutable map, over the list of its keys.
public final class ImmutableKeySet<K> extends ImmutableSetBase<K> {
    public final transient ImmutableMap<K, ?> map;
    public final transient ImmutableList<K> list;

    public ImmutableKeySet(ImmutableMap<K, ?> map, ImmutableList<K> list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public final ReadOnlyIterator<K> unmodifiableIterator() {
        return asList().listIterator(0);
    }

    @Override
    public final ImmutableList<K> asList() {
        return this.list;
    }

    @Override
    public final boolean contains(Object object) {
        // A key counts as present when the map gives a non-null value for it.
        return this.map.get(object) != null;
    }

    @Override
    public final int copyIntoArray(Object[] dst, int offset) {
        return asList().copyIntoArray(dst, offset);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        // The size comes from the map, not the list, so the two must have the same length.
        return this.map.size();
    }
}
