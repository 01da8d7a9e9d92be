/*
 * A read-only list iterator over indexes 0 to size-1, where subclasses supply each element through
 * getItem. The cursor sits between elements: next returns the item at position and then advances,
 * while previous steps back and returns the item there, so next followed by previous yields the
 * same item. The add and set methods always throw UnsupportedOperationException.
 */
package app.ads;

import checks.IndexChecks;
import app.ads.StringDecoder;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class IndexedListIterator<E> extends ReadOnlyIterator<E> implements ListIterator<E> {
    public final int size;
    public int position;

    /**
     * startIndex is checked against size before it is stored. With size 3, a start of 3 puts the
     * cursor after the last element.
     */
    public IndexedListIterator(int size, int startIndex) {
        IndexChecks.checkPositionIndex(startIndex, size, StringDecoder.decode(""));
        this.size = size;
        this.position = startIndex;
    }

    public abstract E getItem(int index);

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final E next() {
        if (hasNext()) {
            int i = this.position;
            this.position = i + 1;
            return getItem(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final E previous() {
        if (hasPrevious()) {
            int i = this.position - 1;
            this.position = i;
            return getItem(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at the start.
        return this.position - 1;
    }

    @Override
    public final void add(E obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(E obj) {
        throw new UnsupportedOperationException();
    }
}
