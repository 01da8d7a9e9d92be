/*
 * Stands for a chain in which every comparison so far was equal. Each compare either settles the
 * chain at the first difference or returns START to continue, and result gives 0.
 */
package app.ads;

import java.util.Comparator;

// The start of a comparison chain: it compares until one comparison isn't equal, then settles on that result.
public final class Comparators extends CompareChain {
    public static final CompareChain START = new Comparators();

    public static CompareChain settle(int result) {
        // Any negative becomes -1 and any positive becomes 1. For example, compare(3, 7) settles
        // at -1, while equal values return START.
        return result < 0 ? new SettledCompareChain(-1) : result > 0 ? new SettledCompareChain(1) : START;
    }

    @Override
    public final CompareChain compareFlags(boolean left, boolean right) {
        return settle(Boolean.compare(left, right));
    }

    @Override
    public final CompareChain compareFlagsInverse(boolean left, boolean right) {
        // The arguments are swapped, so true sorts before false.
        return settle(Boolean.compare(right, left));
    }

    @Override
    public final CompareChain compare(int left, int right) {
        return settle(Integer.compare(left, right));
    }

    @Override
    public final <T> CompareChain compare(T left, T right, Comparator<T> comparator) {
        return settle(comparator.compare(left, right));
    }

    @Override
    public final int result() {
        return 0;
    }
}
