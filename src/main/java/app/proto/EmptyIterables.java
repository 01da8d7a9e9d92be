/*
 * Holds one shared empty iterator and one shared empty iterable, both created once at class load.
 */
package app.proto;

import java.util.Iterator;

import app.ads.EmptyIterator;

public final class EmptyIterables {
    public static final Iterator<Object> EMPTY_ITERATOR = new EmptyIterator();
    public static final Iterable<Object> EMPTY_ITERABLE = new EmptyIterable();
}
