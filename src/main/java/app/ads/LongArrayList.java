/*
 * Growable list of primitive longs stored in values, with the live count in size. The boxed List
 * methods unbox and call the primitive paths. Every mutator first calls ensureMutable from
 * AbstractProtocolList, and EMPTY is marked immutable in the static block. When full, the array is
 * grown to IntMath.multiplyDivideAdd(size, 3, 2, 1), and structural changes other than addLong
 * bump modCount.
 */
package app.ads;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

import format.StringFormatter;
import app.ads.StringDecoder;

public final class LongArrayList extends AbstractProtocolList implements RandomAccess, LongList2, CallbackMarker {
    public static final LongArrayList EMPTY;
    public long[] values;
    /**
     * Invariant: size is at most values.length, and slots from size onward are ignored.
     */
    public int size;

    public LongArrayList() {
        super();
        // New lists start with capacity 10.
        final long[] values = new long[10];
        this.values = values;
        this.size = 0;
    }

    /**
     * Adopts the given array as its storage, so size must not exceed values.length.
     */
    public LongArrayList(final long[] values, final int size) {
        this.values = values;
        this.size = size;
    }

    @Override
    public final boolean add(final Object element) {
        this.addLong((Long) element);
        return true;
    }

    @Override
    public final void add(final int index, final Object element) {
        // Unboxing runs before ensureMutable, so a null or non-Long element throws before any
        // mutability check.
        final long longValue = (Long) element;
        this.ensureMutable();
        // index == size is allowed and appends.
        if (index < 0) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
        }
        final int size = this.size;
        if (index > size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
        }
        final long[] values = this.values;
        // With spare room, the tail shifts right by one in place. For example, with size 4 and
        // index 1, elements 1 to 3 move to slots 2 to 4.
        if (size < values.length) {
            System.arraycopy(values, index, values, index + 1, size - index);
        }
        else {
            // When full, the list copies into a larger array, leaving a one-slot gap at index
            // between the head and the tail.
            final long[] values2 = new long[IntMath.multiplyDivideAdd(size, 3, 2, 1)];
            System.arraycopy(values, 0, values2, 0, index);
            System.arraycopy(this.values, index, values2, index + 1, this.size - index);
            this.values = values2;
        }
        this.values[index] = longValue;
        ++this.size;
        ++this.modCount;
    }

    @Override
    public final boolean addAll(final Collection collection) {
        this.ensureMutable();
        final Charset charset = ProtoUtil.UTF_8;
        // getClass forces a NullPointerException for a null collection.
        collection.getClass();
        // Other collections go through super.addAll element by element. Only another LongArrayList
        // takes the bulk array copy.
        if (!(collection instanceof LongArrayList)) {
            return super.addAll(collection);
        }
        final LongArrayList list = (LongArrayList)collection;
        final int size = list.size;
        if (size == 0) {
            return false;
        }
        final int size2 = this.size;
        // If the combined size would pass Integer.MAX_VALUE, the method throws OutOfMemoryError
        // before allocating.
        if (Integer.MAX_VALUE - size2 < size) {
            throw new OutOfMemoryError();
        }
        final int newSize = size2 + size;
        final long[] values = this.values;
        // Grows to exactly newSize, leaving no extra headroom.
        if (newSize > values.length) {
            this.values = Arrays.copyOf(values, newSize);
        }
        System.arraycopy(list.values, 0, this.values, this.size, list.size);
        this.size = newSize;
        ++this.modCount;
        return true;
    }

    @Override
    public final LongList2 mutableCopyWithCapacity(final int capacity) {
        // A capacity below size would drop elements, so it is rejected with
        // IllegalArgumentException.
        if (capacity >= this.size) {
            return new LongArrayList(Arrays.copyOf(this.values, capacity), this.size);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final boolean contains(final Object o) {
        return this.indexOf(o) != -1;
    }

    @Override
    public final boolean equals(final Object o) {
        // The same object is equal. Another LongArrayList compares size and then each element. Any
        // other object defers to super.equals.
        if (this != o) {
            if (!(o instanceof LongArrayList)) {
                return super.equals(o);
            }
            final LongArrayList list = (LongArrayList)o;
            if (this.size != list.size) {
                return false;
            }
            final long[] values = list.values;
            for (int i = 0; i < this.size; ++i) {
                if (this.values[i] != values[i]) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final Object get(final int index) {
        return this.getLong(index);
    }

    public final long getLong(final int index) {
        this.ensureIndexInRange(index);
        return this.values[index];
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        for (int i = 0; i < this.size; ++i) {
            // Folds elements with multiplier 31 as List.hashCode does, but hashes each long
            // through ProtoUtil.hashLong.
            hash = hash * 31 + ProtoUtil.hashLong(this.values[i]);
        }
        return hash;
    }

    @Override
    public final int indexOf(final Object o) {
        // Only Long arguments can match, so indexOf(Integer 5) is -1 even when 5L is stored.
        if (o instanceof Long) {
            final long longValue = (long)o;
            for (int size = this.size, i = 0; i < size; ++i) {
                if (this.values[i] == longValue) {
                    return i;
                }
            }
        }
        return -1;
    }

    public final void addLong(final long value) {
        this.ensureMutable();
        final int size = this.size;
        final long[] values = this.values;
        // When full, grows the array and copies the first size elements before appending.
        if (size == values.length) {
            final long[] values2 = new long[IntMath.multiplyDivideAdd(size, 3, 2, 1)];
            System.arraycopy(values, 0, values2, 0, size);
            this.values = values2;
        }
        this.values[this.size++] = value;
    }

    @Override
    public final Object remove(final int index) {
        this.ensureMutable();
        this.ensureIndexInRange(index);
        final long[] values = this.values;
        final long removed = values[index];
        final int size = this.size;
        // Shifts only when the removed slot is not the last. For example, with size 5, removing
        // index 2 moves elements 3 and 4 to slots 2 and 3.
        if (index < size - 1) {
            System.arraycopy(values, index + 1, values, index, size - index - 1);
        }
        --this.size;
        ++this.modCount;
        return removed;
    }

    @Override
    public final void removeRange(final int fromIndex, final int toIndex) {
        this.ensureMutable();
        // toIndex below fromIndex throws. Otherwise the tail from toIndex slides down. For
        // example, with size 5, from 1 and to 3 moves elements 3 and 4 to slots 1 and 2, giving
        // size 3.
        if (toIndex >= fromIndex) {
            final long[] values = this.values;
            System.arraycopy(values, toIndex, values, fromIndex, this.size - toIndex);
            this.size -= toIndex - fromIndex;
            ++this.modCount;
            return;
        }
        throw new IndexOutOfBoundsException(StringDecoder.decode(""));
    }

    @Override
    public final Object set(final int index, final Object element) {
        // Replacing a value is not a structural change, so modCount stays the same.
        final long longValue = (Long) element;
        this.ensureMutable();
        this.ensureIndexInRange(index);
        final long[] values = this.values;
        final long previous = values[index];
        values[index] = longValue;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }

    /**
     * Valid indices run from 0 to size - 1.
     */
    public final void ensureIndexInRange(final int index) {
        if (index >= 0 && index < this.size) {
            return;
        }
        throw new IndexOutOfBoundsException(this.makeOutOfBoundsMessage(index));
    }

    public final String makeOutOfBoundsMessage(final int index) {
        final int size = this.size;
        // Builds the exception text from index and the current size.
        return StringFormatter.build("", new StringBuilder(35), index, "", size);
    }

    static {
        (EMPTY = new LongArrayList(new long[0], 0)).isMutable = false;
    }
}
