/*
 * Holds the list's ints unboxed in array, with only the first size slots in use. The boxed List
 * methods wrap getInt and addInt, every change first calls ensureMutable, and EMPTY is marked not
 * mutable when the class loads. Each structural change bumps modCount.
 */
package app.ads;

import java.util.Arrays;
import java.util.RandomAccess;

/** A repeated int field of a message, kept as a packed int array. */
public final class IntArrayList extends AbstractProtocolList<Integer> implements IntegerValueCallback, RandomAccessMarker, RandomAccess {
    public static final IntArrayList EMPTY;
    public int[] array;
    public int size;

    static {
        EMPTY = new IntArrayList(new int[0], 0);
        EMPTY.isMutable = false;
    }

    public IntArrayList() {
        this(new int[10], 0);
    }

    public IntArrayList(int[] array, int size) {
        this.array = array;
        this.size = size;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
    }

    public final String outOfBoundsMessage(int i) {
        return "" + i + "" + this.size;
    }

    @Override
    public final IntegerValueCallback mutableCopyWithCapacity(int capacity) {
        // The copy keeps all size elements and takes the given capacity. A capacity below size
        // would drop elements, so it is refused.
        if (capacity >= this.size) {
            return new IntArrayList(Arrays.copyOf(this.array, capacity), this.size);
        }
        throw new IllegalArgumentException();
    }

    public final int getInt(int i) {
        checkIndex(i);
        return this.array[i];
    }

    @Override
    public final Integer get(int i) {
        return Integer.valueOf(getInt(i));
    }

    @Override
    public final Integer set(int i, Integer value) {
        ensureMutable();
        checkIndex(i);
        int previous = this.array[i];
        this.array[i] = value.intValue();
        return Integer.valueOf(previous);
    }

    @Override
    public final int size() {
        return this.size;
    }

    public final void addInt(int value) {
        ensureMutable();
        if (this.size == this.array.length) {
            // Grows to half again plus one, so even a zero-length array gets a slot: a capacity of
            // 0 becomes 1, and 10 becomes 16.
            this.array = Arrays.copyOf(this.array, (this.size * 3) / 2 + 1);
        }
        this.array[this.size++] = value;
        this.modCount++;
    }

    @Override
    public final boolean add(Integer value) {
        addInt(value.intValue());
        return true;
    }

    @Override
    public final void add(int i, Integer value) {
        ensureMutable();
        // An index equal to size is allowed here and appends at the end. The check runs before the
        // array grows.
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
        if (this.size == this.array.length) {
            this.array = Arrays.copyOf(this.array, (this.size * 3) / 2 + 1);
        }
        // Shifts the elements from i up by one slot to open position i; when i equals size,
        // nothing moves.
        System.arraycopy(this.array, i, this.array, i + 1, this.size - i);
        this.array[i] = value.intValue();
        this.size++;
        this.modCount++;
    }

    @Override
    public final Integer remove(int i) {
        ensureMutable();
        checkIndex(i);
        int value = this.array[i];
        // Removing the last element needs no shift; otherwise the tail moves down one slot. The
        // stale value left past the new size stays in the array but is outside the list.
        if (i < this.size - 1) {
            System.arraycopy(this.array, i + 1, this.array, i, (this.size - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Integer.valueOf(value);
    }
}
