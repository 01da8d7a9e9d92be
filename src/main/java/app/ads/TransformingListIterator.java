/*
 * Walks a backing list iterator in both directions and maps each element it yields through the
 * owning list's function, afresh on every call; positions come straight from the backing iterator,
 * and set and add always throw.
 */
package app.ads;

import java.util.ListIterator;

// A list iterator over the list of a transforming sequential list, each element passed through its function.
public final class TransformingListIterator<F, T> extends TransformingIterator<F, T> implements ListIterator<T> {
    public final TransformingSequentialList<F, T> owner;

    public TransformingListIterator(TransformingSequentialList<F, T> owner, ListIterator<? extends F> backing) {
        super(backing);
        this.owner = owner;
    }

    public final ListIterator<? extends F> backingIterator() {
        // The delegate is cast back to a list iterator to reach previous and the index methods.
        return (ListIterator<? extends F>) this.delegate;
    }

    @Override
    public final T transform(F from) {
        return this.owner.function.apply(from);
    }

    @Override
    public final boolean hasPrevious() {
        return backingIterator().hasPrevious();
    }

    @Override
    public final T previous() {
        return transform(backingIterator().previous());
    }

    @Override
    public final int nextIndex() {
        return backingIterator().nextIndex();
    }

    @Override
    public final int previousIndex() {
        return backingIterator().previousIndex();
    }

    @Override
    public final void set(T element) {
        // A value of type T can't be mapped back to the backing element type, so writes through
        // this iterator are refused.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(T element) {
        throw new UnsupportedOperationException();
    }
}
