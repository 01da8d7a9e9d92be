package app.ads;

// Growth of the backing arrays of the SDK's builders and lists.
public final class CapacityMath {
    // At least minCapacity: the old capacity grown by half plus one, doubled up to minCapacity if that is short.
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        }
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        if (newCapacity < 0) {
            newCapacity = Integer.MAX_VALUE;
        }
        return newCapacity;
    }

    public static int multiplyDivideAdd(int value, int multiplier, int divisor, int addend) {
        return value * multiplier / divisor + addend;
    }
}
