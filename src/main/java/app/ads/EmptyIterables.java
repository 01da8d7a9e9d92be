/*
 * Shares one empty Iterator and one empty Iterable, both created once in the static initializer,
 * so callers reuse them instead of allocating.
 */
package app.ads;

import java.util.Iterator;

public final class EmptyIterables {
    public static final Iterable<Object> EMPTY_ITERABLE;
    public static final Iterator<Object> EMPTY_ITERATOR;

    static {
        EmptyIterator emptyIterator = new EmptyIterator();
        EMPTY_ITERATOR = emptyIterator;
        EMPTY_ITERABLE = new EmptyIterable();
    }

}
