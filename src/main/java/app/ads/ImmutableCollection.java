package app.ads;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

// The SDK's immutable collection: its contents never change, every change method throws.
public abstract class ImmutableCollection<E> extends AbstractCollection<E> implements Serializable {

    public abstract ReadOnlyIterator<E> unmodifiableIterator();

    // True when the collection is a view of a larger array that a copy would drop.
    public abstract boolean isPartialView();

    @Override
    public Iterator<E> iterator() {
        return unmodifiableIterator();
    }

    @Override
    public Object[] toArray() {
        Object[] result = new Object[size()];
        copyIntoArray(result, 0);
        return result;
    }

    // Copies the elements into dst from offset on and returns the offset after the last one.
    public int copyIntoArray(Object[] dst, int offset) {
        for (E e : this) {
            dst[offset++] = e;
        }
        return offset;
    }

    public ImmutableList<E> asList() {
        Object[] elements = toArray();
        return ImmutableList.asImmutableList(elements, elements.length);
    }

    // The array that holds the elements from internalArrayStart() to internalArrayEnd(), or null.
    public Object[] internalArray() {
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection<? extends E> newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection<?> oldElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection<?> elementsToKeep) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
