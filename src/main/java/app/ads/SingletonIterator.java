/*
 * Returns its single value from the first next call, then reports no more elements.
 */
package app.ads;

import java.util.NoSuchElementException;

// Iterates over one element.
public final class SingletonIterator<E> extends ReadOnlyIterator<E> {
    public final E value;
    public boolean done;

    public SingletonIterator(E value) {
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !this.done;
    }

    @Override
    public final E next() {
        if (this.done) {
            throw new NoSuchElementException();
        }
        // Later next calls throw NoSuchElementException.
        this.done = true;
        return this.value;
    }
}
