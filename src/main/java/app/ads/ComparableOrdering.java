/*
 * Compares two objects through left's compareTo, so both must be non-null and comparable to each
 * other.
 */
package app.ads;

import java.io.Serializable;

import app.ads.StringDecoder;

// Orders elements by their natural ordering; its reverse is NaturalOrdering.
public final class ComparableOrdering extends BaseOrdering implements Serializable {
    public static final ComparableOrdering INSTANCE = new ComparableOrdering();

    @Override
    public final int compare(Object left, Object right) {
        Comparable comparable = (Comparable) left;
        // A null right throws NullPointerException here, before compareTo runs; a null left fails
        // at the compareTo call.
        right.getClass();
        return comparable.compareTo(right);
    }

    @Override
    public final BaseOrdering reverse() {
        return NaturalOrdering.INSTANCE;
    }

    @Override
    public final String toString() {
        return StringDecoder.decode("");
    }
}
