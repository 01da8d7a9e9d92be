/*
 * Immutable pair of longs with value equality; the constructor passes first >= 0 and second >= 0
 * to c_2.a before storing them.
 */
package app.ads;

public final class NonNegativePair {
    public final long first;
    public final long second;

    public static final NonNegativePair ZERO = new NonNegativePair(/* first= */ 0, /* second= */ 0);

    static {
        new NonNegativePair(Long.MAX_VALUE, Long.MAX_VALUE);
        new NonNegativePair(Long.MAX_VALUE, 0);
        new NonNegativePair(0, Long.MAX_VALUE);
    }

    public NonNegativePair(long first, long second) {
        com.google.android.gms.internal.ads.c_2.a(first >= 0);
        com.google.android.gms.internal.ads.c_2.a(second >= 0);

        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Only exact NonNegativePair instances compare equal, matched on both values.
        if (other != null && NonNegativePair.class == other.getClass()) {
            NonNegativePair m = (NonNegativePair) other;
            return first == m.first && second == m.second;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each long is cut to its low 32 bits before mixing: (3, 5) hashes to 3 * 31 + 5 = 98, and
        // a first of 2^32 hashes like 0.
        return (int) first * 31 + (int) second;
    }
}
