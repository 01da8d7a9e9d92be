/*
 * Singleton ordering that compares Comparable elements by asking the second to compare itself with
 * the first; reverse hands back ComparableOrdering's singleton.
 */
package app.ads;

import java.io.Serializable;

import app.ads.StringDecoder;

public final class NaturalOrdering extends BaseOrdering implements Serializable {
    public static final NaturalOrdering INSTANCE = new NaturalOrdering();

    // Orders elements in reverse of their natural ordering.
    @Override
    public final int compare(Object obj, Object obj2) {
        Comparable comparable = (Comparable) obj;
        Comparable comparable2 = (Comparable) obj2;
        // A null first element throws NullPointerException, even when both arguments are null.
        comparable.getClass();
        if (comparable == comparable2) {
            return 0;
        }
        // For 3 and 5 this calls 5.compareTo(3), which is positive, so 5 sorts before 3.
        return comparable2.compareTo(comparable);
    }

    @Override
    public final BaseOrdering reverse() {
        return ComparableOrdering.INSTANCE;
    }

    @Override
    public final String toString() {
        return StringDecoder.decode("");
    }
}
