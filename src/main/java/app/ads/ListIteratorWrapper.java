/*
 * Wraps a string list's own ListIterator, positioned at a given index, and forwards every reading
 * and moving call to it whatever the kind. Each method that would change the list throws
 * UnsupportedOperationException. The two constructors differ only in the owner type, and the owner
 * is kept only as a reference.
 */
package app.ads;

import java.util.ListIterator;

import collect.ReadOnlyStringList;

// Read-only iterator over a string list; kind records which constructor built it.
public final class ListIteratorWrapper implements ListIterator {
    public final int kind;
    public final Object owner;
    public final ListIterator<String> iterator;

    public ListIteratorWrapper(ReadOnlyListView list, int index) {
        this.kind = 0;
        this.owner = list;
        // The index follows ListIterator rules: 0 starts before the first element and size() after
        // the last, and anything outside that range makes the delegate throw
        // IndexOutOfBoundsException.
        this.iterator = list.delegate.listIterator(index);
    }

    public ListIteratorWrapper(ReadOnlyStringList set, int index) {
        this.kind = 1;
        this.owner = set;
        this.iterator = set.delegate.listIterator(index);
    }

    /**
     * Both branches throw, so add, remove and set reject changes for either kind.
     */
    public final void add(Object o) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Every reading method forwards to the same iterator in both branches, so kind never changes a
     * result.
     */
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                return iterator.hasNext();
            default:
                return iterator.hasNext();
        }
    }

    public final boolean hasPrevious() {
        switch (kind) {
            case 0:
                return iterator.hasPrevious();
            default:
                return iterator.hasPrevious();
        }
    }

    /**
     * Calling next past the end throws NoSuchElementException from the wrapped iterator; the
     * element comes back as Object because this class implements the raw ListIterator.
     */
    public final Object next() {
        switch (kind) {
            case 0:
                return iterator.next();
            default:
                return iterator.next();
        }
    }

    /**
     * At position 0, nextIndex gives 0 and previousIndex gives -1, straight from the wrapped
     * iterator.
     */
    public final int nextIndex() {
        switch (kind) {
            case 0:
                return iterator.nextIndex();
            default:
                return iterator.nextIndex();
        }
    }

    public final Object previous() {
        switch (kind) {
            case 0:
                return iterator.previous();
            default:
                return iterator.previous();
        }
    }

    public final int previousIndex() {
        switch (kind) {
            case 0:
                return iterator.previousIndex();
            default:
                return iterator.previousIndex();
        }
    }

    public final void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final void set(Object o) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
