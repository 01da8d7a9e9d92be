/*
 * Growable list of primitive longs that boxes values only at the List interface. count is the
 * logical size and array is the backing store, whose length may exceed count. Every mutator calls
 * ensureMutable first, and the shared EMPTY instance has isMutable cleared. When full, add and
 * addLong grow to a length from IntMath.multiplyDivideAdd(size, 3, 2, 1), while addAll from
 * another LongArrayList grows to exactly the needed size and copies in one step.
 */
package app.proto;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

import app.ads.IntMath;
import app.format.TextJoiner;
import r2.Strings;

public final class LongArrayList extends AbstractProtoList implements RandomAccess, ProtoList2 {
    /**
     * Shared zero-length instance that rejects changes.
     */
    public static final LongArrayList EMPTY;
    /**
     * Logical size; only slots 0 through count-1 of array hold elements.
     */
    public int count;
    public long[] array;

    static {
        LongArrayList empty = new LongArrayList(new long[0], 0);
        EMPTY = empty;
        empty.isMutable = false;
    }

    public LongArrayList() {
        super();
        // Starts with ten slots of capacity before the first growth.
        long[] initial = new long[10];
        this.array = initial;
        this.count = 0;
    }

    @Override
    public final void add(int i, Object obj) {
        long longValue = ((Long) obj).longValue();
        ensureMutable();
        // Inserting at count appends, so i may range from 0 to count inclusive, unlike get and
        // set.
        if (i < 0 || i > this.count) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
        int size = this.count;
        long[] elements = this.array;
        // With spare capacity the tail shifts right one slot in place; for example, inserting at 1
        // into [5,6,7] moves 6 and 7 into slots 2 and 3.
        if (size < elements.length) {
            System.arraycopy(elements, i, elements, i + 1, size - i);
        } else {
            // When full, the new array is filled by two copies that leave slot i open for the new
            // value.
            long[] grown = new long[IntMath.multiplyDivideAdd(size, 3, 2, 1)];
            System.arraycopy(elements, 0, grown, 0, i);
            System.arraycopy(this.array, i, grown, i + 1, this.count - i);
            this.array = grown;
        }
        this.array[i] = longValue;
        this.count++;
        this.modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Objects.requireNonNull(collection);
        // Other collections go through the generic element-by-element path in the superclass.
        if (!(collection instanceof LongArrayList)) {
            return super.addAll(collection);
        }
        LongArrayList other = (LongArrayList) collection;
        int added = other.count;
        // Adding an empty LongArrayList reports no change.
        if (added == 0) {
            return false;
        }
        int size = this.count;
        // Guards against int overflow of the new size: a size past Integer.MAX_VALUE throws
        // OutOfMemoryError instead of wrapping negative.
        if (Integer.MAX_VALUE - size >= added) {
            int newSize = size + added;
            long[] elements = this.array;
            if (newSize > elements.length) {
                // Grows to exactly the new size, not by the growth factor used in add.
                this.array = Arrays.copyOf(elements, newSize);
            }
            System.arraycopy(other.array, 0, this.array, this.count, other.count);
            this.count = newSize;
            this.modCount++;
            return true;
        }
        throw new OutOfMemoryError();
    }

    @Override
    public final boolean contains(Object obj) {
        if (indexOf(obj) != -1) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongArrayList)) {
            // Lists of other types are compared by the superclass.
            return super.equals(obj);
        }
        LongArrayList other = (LongArrayList) obj;
        if (this.count != other.count) {
            return false;
        }
        // Only the first count slots are compared; spare capacity is ignored.
        long[] otherElements = other.array;

        for (int i = 0; i < this.count; ++i) {
            if (this.array[i] != otherElements[i]) {
                return false;
            }
        }

        return true;
    }

    public final void addLong(long l) {
        ensureMutable();
        int size = this.count;
        long[] elements = this.array;
        // Grows only when every slot is in use.
        if (size == elements.length) {
            long[] grown = new long[IntMath.multiplyDivideAdd(size, 3, 2, 1)];
            System.arraycopy(elements, 0, grown, 0, size);
            this.array = grown;
        }
        long[] target = this.array;
        int index = this.count;
        this.count = index + 1;
        target[index] = l;
    }

    @Override
    public final Object get(int i) {
        ensureIndexInRange(i);
        // The long is autoboxed to a Long on return.
        return this.array[i];
    }

    public final long getLong(int i) {
        ensureIndexInRange(i);
        return this.array[i];
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int index = 0; index < this.count; index++) {
            // Uses the 31-multiplier accumulation of List.hashCode, with each element hashed by
            // ProtoUtil.hashLong.
            i = (i * 31) + ProtoUtil.hashLong(this.array[index]);
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        // Arguments that are not Long, including Integer, never match.
        if (!(obj instanceof Long)) {
            return -1;
        }
        long longValue = ((Long) obj).longValue();
        int size = this.count;
        for (int index = 0; index < size; index++) {
            if (this.array[index] == longValue) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        ensureIndexInRange(i);
        long[] elements = this.array;
        long previous = elements[i];
        int size = this.count;
        // Removing the last element needs no shift; otherwise the tail moves left one slot.
        if (i < size - 1) {
            System.arraycopy(elements, i + 1, elements, i, size - i - 1);
        }
        this.count--;
        this.modCount++;
        return previous;
    }

    @Override
    public final void removeRange(int i, int end) {
        ensureMutable();
        // Drops elements i through end-1. For example, on [1,2,3,4] with i=1 and end=3, the tail
        // [4] moves to slot 1 and count falls from 4 to 2.
        if (end < i) {
            throw new IndexOutOfBoundsException(Strings.decode(""));
        }
        long[] elements = this.array;
        System.arraycopy(elements, end, elements, i, this.count - end);
        this.count -= end - i;
        this.modCount++;
    }

    @Override
    public final Object set(int i, Object obj) {
        long longValue = ((Long) obj).longValue();
        ensureMutable();
        ensureIndexInRange(i);
        long[] elements = this.array;
        long previous = elements[i];
        // Overwrites in place and leaves modCount unchanged.
        elements[i] = longValue;
        return previous;
    }

    @Override
    public final int size() {
        return this.count;
    }

    public LongArrayList(long[] array, int count) {
        this.array = array;
        this.count = count;
    }

    @Override
    public final boolean add(Object obj) {
        addLong(((Long) obj).longValue());
        return true;
    }

    @Override
    public final ProtoList withCapacity(int i) {
        // The copy keeps count elements with capacity i, so i must be at least count.
        if (i >= this.count) {
            return new LongArrayList(Arrays.copyOf(this.array, i), this.count);
        }
        throw new IllegalArgumentException();
    }

    public final void ensureIndexInRange(int i) {
        if (i < 0 || i >= this.count) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
    }

    public final String outOfBoundsMessage(int i) {
        int size = this.count;
        // Builds the message from the index and the current size through TextJoiner.
        return TextJoiner.join("", new StringBuilder(35), i, "", size);
    }
}
