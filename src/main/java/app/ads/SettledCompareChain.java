/*
 * Comparison chain whose outcome is fixed at construction: each compare method returns this same
 * chain without comparing, and result() returns the stored value, so a chain built with -1 still
 * yields -1 after any further compares.
 */
package app.ads;

import java.util.Comparator;

public final class SettledCompareChain extends CompareChain {
    public final int size;

    public SettledCompareChain(int size) {
        this.size = size;
    }

    @Override
    public final CompareChain compareFlags(boolean left, boolean right) {
        return this;
    }

    @Override
    public final CompareChain compareFlagsInverse(boolean left, boolean right) {
        return this;
    }

    @Override
    public final CompareChain compare(int left, int right) {
        return this;
    }

    @Override
    public final <T> CompareChain compare(T left, T right, Comparator<T> comparator) {
        return this;
    }

    @Override
    public final int result() {
        return this.size;
    }
}
