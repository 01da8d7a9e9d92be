/*
 * A growable list of primitive floats: the first size slots of array hold the elements, and the
 * rest of the array is spare capacity. The boxed List methods unbox Float arguments and work
 * directly on that array. Every mutator calls ensureMutable first, so a list marked immutable
 * rejects changes. add, addAll, remove and removeRange bump modCount. equals and hashCode compare
 * float bit patterns, while indexOf and contains compare with ==.
 */
package app.proto;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

import app.ads.IntMath;
import app.format.TextJoiner;
import app.strings.Strings;

public final class FloatArrayList extends AbstractProtoList implements RandomAccess, ProtoList2 {
    public float[] array;
    public int size;

    static {
        new FloatArrayList(new float[0], 0).isMutable = false;
    }

    public FloatArrayList() {
        super();
        // Starts with room for 10 elements and none in use.
        float[] fs = new float[10];
        this.array = fs;
        this.size = 0;
    }

    @Override
    public final void add(int index, Object obj) {
        float floatValue = ((Float) obj).floatValue();
        ensureMutable();
        // An index equal to size is allowed and appends at the end.
        if (index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
        int count = this.size;
        float[] array = this.array;
        if (count < array.length) {
            // There is spare room, so the tail starting at index is shifted right by one slot in
            // place.
            System.arraycopy(array, index, array, index + 1, count - index);
        } else {
            // The array is full, so a larger array is allocated and the elements are copied around
            // a gap at index.
            float[] fs = new float[IntMath.multiplyDivideAdd(count, 3, 2, 1)];
            System.arraycopy(array, 0, fs, 0, index);
            System.arraycopy(this.array, index, fs, index + 1, this.size - index);
            this.array = fs;
        }
        this.array[index] = floatValue;
        this.size++;
        this.modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = ProtoUtil.CHARSET;
        // getClass throws NullPointerException for a null collection before anything is copied.
        collection.getClass();
        if (!(collection instanceof FloatArrayList)) {
            // Other collection types go through the parent's generic addAll.
            return super.addAll(collection);
        }
        FloatArrayList floatArrayList = (FloatArrayList) collection;
        int otherSize = floatArrayList.size;
        if (otherSize == 0) {
            return false;
        }
        int count = this.size;
        // Rejects sums beyond int range: for example, a size of 2,000,000,000 plus 200,000,000
        // would overflow, because Integer.MAX_VALUE minus 2,000,000,000 is 147,483,647.
        if (Integer.MAX_VALUE - count < otherSize) {
            throw new OutOfMemoryError();
        }
        int newSize = count + otherSize;
        float[] array = this.array;
        // Grows to exactly the needed length, with no spare slots.
        if (newSize > array.length) {
            this.array = Arrays.copyOf(array, newSize);
        }
        System.arraycopy(floatArrayList.array, 0, this.array, this.size, floatArrayList.size);
        this.size = newSize;
        this.modCount++;
        return true;
    }

    public final void addFloat(float f) {
        ensureMutable();
        int count = this.size;
        float[] array = this.array;
        // Grows only when every slot is in use.
        if (count == array.length) {
            float[] fs = new float[IntMath.multiplyDivideAdd(count, 3, 2, 1)];
            System.arraycopy(array, 0, fs, 0, count);
            this.array = fs;
        }
        // Reads the field again, because the array may have just been replaced.
        float[] array2 = this.array;
        int position = this.size;
        this.size = position + 1;
        array2[position] = f;
    }

    @Override
    public final boolean contains(Object obj) {
        // Relies on indexOf, so a non-Float argument is simply not found.
        return indexOf(obj) != -1;
    }

    /**
     * Valid indexes for get, set and remove are 0 through size minus 1.
     */
    public final void checkIndex(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    /**
     * Returns a new list with the same elements and an array of exactly capacity slots; a capacity
     * below size throws IllegalArgumentException.
     */
    @Override
    public final ProtoList withCapacity(int capacity) {
        int count = this.size;
        if (capacity >= count) {
            return new FloatArrayList(Arrays.copyOf(this.array, capacity), this.size);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatArrayList)) {
            // Other list types fall back to the parent's element-by-element comparison.
            return super.equals(obj);
        }
        FloatArrayList floatArrayList = (FloatArrayList) obj;
        if (this.size != floatArrayList.size) {
            return false;
        }
        float[] fs = floatArrayList.array;
        for (int i = 0; i < this.size; i++) {
            // Compares raw bits, so NaN equals NaN but 0.0f and -0.0f differ, which is the
            // opposite of indexOf's == check.
            if (Float.floatToIntBits(this.array[i]) != Float.floatToIntBits(fs[i])) {
                return false;
            }
        }
        return true;
    }

    public final String outOfBoundsMessage(int index) {
        int count = this.size;
        return TextJoiner.join("", new StringBuilder(35), index, "", count);
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return Float.valueOf(this.array[index]);
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier scheme of List.hashCode over bit patterns: a single 1.0f, whose
        // bits are 1065353216, gives 31 + 1065353216 = 1065353247.
        int result = 1;
        for (int i = 0; i < this.size; i++) {
            result = (result * 31) + Float.floatToIntBits(this.array[i]);
        }
        return result;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Float)) {
            return -1;
        }
        float floatValue = ((Float) obj).floatValue();
        int count = this.size;
        for (int i = 0; i < count; i++) {
            // == never matches NaN, while -0.0f matches 0.0f.
            if (this.array[i] == floatValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        float[] array = this.array;
        float f = array[index];
        int count = this.size;
        // Shifts only when the removed element is not the last one; for example, removing index 1
        // from 5 elements moves 3.
        if (index < count - 1) {
            System.arraycopy(array, index + 1, array, index, (count - index) - 1);
        }
        this.size--;
        this.modCount++;
        return Float.valueOf(f);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        // Callers must keep both indexes within 0 to size; only a reversed range is rejected here.
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException(Strings.decode(""));
        }
        float[] array = this.array;
        // Slides the tail down over the removed range: with size 6 and range 1 to 4, it moves 2
        // elements and leaves size 3.
        System.arraycopy(array, toIndex, array, fromIndex, this.size - toIndex);
        this.size -= toIndex - fromIndex;
        this.modCount++;
    }

    @Override
    public final Object set(int index, Object obj) {
        // The value is unboxed before the mutability check, so a non-Float argument throws
        // ClassCastException even on an immutable list.
        float floatValue = ((Float) obj).floatValue();
        ensureMutable();
        checkIndex(index);
        float[] array = this.array;
        float f = array[index];
        array[index] = floatValue;
        // Returns the replaced value; modCount stays unchanged because the size is the same.
        return Float.valueOf(f);
    }

    @Override
    public final boolean add(Object obj) {
        addFloat(((Float) obj).floatValue());
        return true;
    }

    @Override
    public final int size() {
        return this.size;
    }

    /**
     * Adopts the given array as the backing store; size must not exceed its length.
     */
    public FloatArrayList(float[] array, int size) {
        this.array = array;
        this.size = size;
    }
}
