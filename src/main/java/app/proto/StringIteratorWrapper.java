/*
 * Adapts an iterator of strings into one that yields StringValue, wrapping each element as next
 * returns it; an element that is not a String throws ClassCastException.
 */
package app.proto;

import java.util.Iterator;

public final class StringIteratorWrapper implements Iterator {
    public final Iterator wrapped;

    @Override
    public final boolean hasNext() {
        return this.wrapped.hasNext();
    }

    @Override
    public final Object next() {
        return new StringValue((String) this.wrapped.next());
    }

    public StringIteratorWrapper(Iterator keys) {
        this.wrapped = keys;
    }
}
