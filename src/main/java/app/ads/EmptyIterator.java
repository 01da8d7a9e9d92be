/*
 * Reports no elements. next always throws NoSuchElementException, and remove throws
 * IllegalStateException because next can never have handed out an element to remove.
 */
package app.ads;

import java.util.Iterator;
import java.util.NoSuchElementException;

// The iterator of an empty collection.
public final class EmptyIterator implements Iterator<Object> {
    @Override
    public final boolean hasNext() {
        return false;
    }

    @Override
    public final Object next() {
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new IllegalStateException();
    }
}
