/*
 * An iterator with no elements: hasNext is always false, next throws NoSuchElementException and
 * remove is not supported.
 */
package app.proto;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Iterates over nothing.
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
        throw new UnsupportedOperationException();
    }
}
