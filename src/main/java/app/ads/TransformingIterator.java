/*
 * Iterator adapter that passes each element of a delegate iterator through transform as it is
 * read. hasNext and remove go straight to the delegate, so removal works only if the delegate
 * supports it. The getClass call makes a null delegate throw NullPointerException at construction.
 */
package app.ads;

import java.util.Iterator;

public abstract class TransformingIterator<F, T> implements Iterator<T> {
    public final Iterator<? extends F> delegate;

    public abstract T transform(F from);

    public TransformingIterator(Iterator<? extends F> it) {
        it.getClass();
        this.delegate = it;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final T next() {
        return transform(this.delegate.next());
    }

    @Override
    public final void remove() {
        this.delegate.remove();
    }
}
