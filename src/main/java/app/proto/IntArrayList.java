/*
 * Stores a growable list of primitive ints in an array plus a size count. It exposes the boxed
 * List methods that AbstractProtoList expects, while getInt and addInt skip boxing. Every mutator
 * calls the inherited ensureMutable before touching state, and index checks go through
 * ensureIndexInRange and makeOutOfBoundsMessage. add, addAll, remove and removeRange raise
 * modCount. A full array grows to the size computed by IntMath.multiplyDivideAdd, withCapacity
 * copies into a new list, and EMPTY is one shared instance marked not mutable.
 */
package app.proto;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

import app.format.TextJoiner;
import app.ads.IntMath;
import strings.Strings;

public final class IntArrayList extends AbstractProtoList implements RandomAccess, ProtoList2 {
    public static final IntArrayList EMPTY;
    /**
     * Backing storage: only indexes below size hold list elements, and slots from size up are
     * spare capacity that may still hold old values after growth or removal.
     */
    public int[] elements;
    public int size;

    // The shared empty instance is immutable.
    static {
        IntArrayList intArrayList = new IntArrayList(new int[0], 0);
        EMPTY = intArrayList;
        intArrayList.isMutable = false;
    }

    public IntArrayList() {
        // Starts with room for ten ints, so early appends do not reallocate.
        this(new int[10], 0);
    }

    @Override
    public final void add(int i, Object obj) {
        // The Integer cast and unboxing run before the mutability check, so a null or non-Integer
        // argument throws first; i may equal size, which appends.
        int intValue = ((Integer) obj).intValue();
        ensureMutable();
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(i));
        }
        int[] current = this.elements;
        // With spare room the tail shifts right one slot in place, so [1,2,3] with add(1, 9)
        // becomes [1,9,2,3]; when full, a larger array is filled in two copies that leave the gap
        // at i.
        if (this.size < current.length) {
            System.arraycopy(current, i, current, i + 1, this.size - i);
        } else {
            int[] grown = new int[IntMath.multiplyDivideAdd(this.size, 3, 2, 1)];
            System.arraycopy(current, 0, grown, 0, i);
            System.arraycopy(this.elements, i, grown, i + 1, this.size - i);
            this.elements = grown;
        }
        this.elements[i] = intValue;
        this.size++;
        this.modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = ProtoUtil.CHARSET;
        // getClass() throws NullPointerException for a null collection before anything changes.
        collection.getClass();
        // Only another IntArrayList takes the bulk array copy; any other collection goes through
        // the inherited path.
        if (!(collection instanceof IntArrayList)) {
            return super.addAll(collection);
        }
        IntArrayList intArrayList = (IntArrayList) collection;
        int otherSize = intArrayList.size;
        if (otherSize == 0) {
            return false;
        }
        int currentSize = this.size;
        // Checked before adding so the sum cannot wrap to a negative size.
        if (Integer.MAX_VALUE - currentSize < otherSize) {
            throw new OutOfMemoryError();
        }
        int newSize = currentSize + otherSize;
        int[] current = this.elements;
        // Grows to exactly the combined size; for example, size 8 with capacity 10 plus 4 more
        // gives a 12-slot array.
        if (newSize > current.length) {
            this.elements = Arrays.copyOf(current, newSize);
        }
        System.arraycopy(intArrayList.elements, 0, this.elements, this.size, intArrayList.size);
        this.size = newSize;
        this.modCount++;
        return true;
    }

    @Override
    public final ProtoList withCapacity(int i) {
        // The copy is independent of this list's array; a capacity below the current size would
        // drop elements, so it is refused.
        if (i >= this.size) {
            return new IntArrayList(Arrays.copyOf(this.elements, i), this.size);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    /**
     * Returns the primitive directly, without the boxing that get does.
     */
    public final int getInt(int i) {
        ensureIndexInRange(i);
        return this.elements[i];
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two IntArrayLists compare only their first size entries, so differing spare capacity
        // does not matter; other objects use the inherited comparison.
        if (!(obj instanceof IntArrayList)) {
            return super.equals(obj);
        }
        IntArrayList intArrayList = (IntArrayList) obj;
        if (this.size != intArrayList.size) {
            return false;
        }
        int[] otherElements = intArrayList.elements;
        for (int i = 0; i < this.size; i++) {
            if (this.elements[i] != otherElements[i]) {
                return false;
            }
        }
        return true;
    }

    public final void addInt(int i) {
        ensureMutable();
        int currentSize = this.size;
        int[] current = this.elements;
        // When the array is full it is replaced by a larger copy before the value is written at
        // the old size.
        if (currentSize == current.length) {
            int[] grown = new int[IntMath.multiplyDivideAdd(currentSize, 3, 2, 1)];
            System.arraycopy(current, 0, grown, 0, this.size);
            this.elements = grown;
        }
        int[] target = this.elements;
        int position = this.size;
        this.size = position + 1;
        target[position] = i;
    }

    @Override
    public final Object get(int i) {
        ensureIndexInRange(i);
        return Integer.valueOf(this.elements[i]);
    }

    public final void ensureIndexInRange(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(i));
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-based formula as List.hashCode, and an Integer hashes to its own value,
        // so [1, 2] gives (1*31+1)*31+2 = 994 here, as it does for an equal list of Integers.
        int i = 1;
        for (int index = 0; index < this.size; index++) {
            i = (i * 31) + this.elements[index];
        }
        return i;
    }

    public final String makeOutOfBoundsMessage(int i) {
        int currentSize = this.size;
        StringBuilder sb = new StringBuilder(35);
        return TextJoiner.join("", sb, i, "", currentSize);
    }

    @Override
    public final int indexOf(Object obj) {
        // Any non-Integer, including null or a Long of equal value, is never found.
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int intValue = ((Integer) obj).intValue();
        int currentSize = this.size;
        for (int index = 0; index < currentSize; index++) {
            if (this.elements[index] == intValue) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        ensureIndexInRange(i);
        int[] current = this.elements;
        int removed = current[i];
        int currentSize = this.size;
        // Removing the last element needs no shift; otherwise [1,2,3] with remove(0) copies two
        // elements left to give [2,3].
        if (i < currentSize - 1) {
            System.arraycopy(current, i + 1, current, i, (currentSize - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Integer.valueOf(removed);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        // Only reversed bounds are checked here; the shift moves size - toIndex elements, so size
        // 5 with removeRange(1, 3) moves indexes 3 and 4 to 1 and 2, leaving size 3.
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException(Strings.get(""));
        }
        int[] current = this.elements;
        System.arraycopy(current, toIndex, current, fromIndex, this.size - toIndex);
        this.size -= toIndex - fromIndex;
        this.modCount++;
    }

    @Override
    public final Object set(int i, Object obj) {
        int intValue = ((Integer) obj).intValue();
        ensureMutable();
        ensureIndexInRange(i);
        int[] current = this.elements;
        // Replacing a value keeps the length, so modCount is left unchanged.
        int previous = current[i];
        current[i] = intValue;
        return Integer.valueOf(previous);
    }

    public IntArrayList(int[] elements, int size) {
        // Adopts the given array as storage without copying, so writes through either reference
        // are seen by both; size must not exceed its length.
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final boolean add(Object obj) {
        // Delegates to addInt and always reports a change.
        addInt(((Integer) obj).intValue());
        return true;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
