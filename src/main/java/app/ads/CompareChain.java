package app.ads;

import java.util.Comparator;

// A chain of comparisons whose result is the first one that isn't equal.
public abstract class CompareChain {
    // false before true
    public abstract CompareChain compareFlags(boolean left, boolean right);

    // true before false
    public abstract CompareChain compareFlagsInverse(boolean left, boolean right);

    public abstract CompareChain compare(int left, int right);

    public abstract <T> CompareChain compare(T left, T right, Comparator<T> comparator);

    public abstract int result();

    // false before true, as compareFlags
    public CompareChain compare(boolean left, boolean right) {
        return compareFlags(left, right);
    }
}
