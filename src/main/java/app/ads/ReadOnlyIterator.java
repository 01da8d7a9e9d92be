package app.ads;

import java.util.Iterator;

// An iterator that can't remove: the iterator of the SDK's immutable collections.
public abstract class ReadOnlyIterator<E> implements Iterator<E> {
    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
