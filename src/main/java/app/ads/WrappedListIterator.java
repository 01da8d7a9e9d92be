/*
 * Wraps a list iterator over the backing list a SubordinateList holds when the iterator is made.
 * Reads, set and add first check that the view still holds that same list. Each add or remove also
 * updates the root multimap's total size, and the key's map entry when the list goes from or to
 * empty.
 */
package app.ads;

import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.ListIterator;

// A list iterator over a live view of a key's values: fails once the view's list was replaced,
// and keeps the multimap's count and map entry in step with what it adds and removes.
public final class WrappedListIterator implements ListIterator {
    public final SubordinateList list;
    public final List original;
    public final ListIterator delegate;

    public WrappedListIterator(SubordinateList list) {
        this.list = list;
        // The list captured here is what iterator() compares the view's current delegate against,
        // by identity and not by equals.
        this.original = (List) list.delegate;
        this.delegate = this.original.listIterator();
    }

    public WrappedListIterator(SubordinateList list, int index) {
        this.list = list;
        this.original = (List) list.delegate;
        this.delegate = this.original.listIterator(index);
    }

    public final ListIterator iterator() {
        // refreshIfEmpty runs first so that the identity check below sees the view's list as it
        // stands after that call.
        this.list.refreshIfEmpty();
        if (this.list.delegate != this.original) {
            throw new ConcurrentModificationException();
        }
        return this.delegate;
    }

    @Override
    public final boolean hasNext() {
        return iterator().hasNext();
    }

    @Override
    public final Object next() {
        return iterator().next();
    }

    @Override
    public final boolean hasPrevious() {
        return iterator().hasPrevious();
    }

    @Override
    public final Object previous() {
        return iterator().previous();
    }

    @Override
    public final int nextIndex() {
        return iterator().nextIndex();
    }

    @Override
    public final int previousIndex() {
        return iterator().previousIndex();
    }

    @Override
    public final void remove() {
        // The delegate removes first, then the root's count drops by one, and then removeIfEmpty
        // sees the list without the element.
        this.delegate.remove();
        MapBasedMultimap.decrementTotalSize(this.list.root);
        this.list.removeIfEmpty();
    }

    @Override
    public final void set(Object value) {
        iterator().set(value);
    }

    @Override
    public final void add(Object value) {
        // Read before the add, because afterwards the list is never empty; only an add into an
        // empty list calls addToMap.
        boolean wasEmpty = this.list.isEmpty();
        iterator().add(value);
        MapBasedMultimap.incrementTotalSize(this.list.root);
        if (wasEmpty) {
            this.list.addToMap();
        }
    }
}
