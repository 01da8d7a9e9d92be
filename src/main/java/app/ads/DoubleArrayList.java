/*
 * Growable list of primitive doubles held in the array data, of which only the first size slots
 * are live. Reads go straight to the array after checkIndex. Every mutator first calls
 * ensureMutable from the base class, and all except set also bump modCount so that iterators can
 * detect concurrent changes. When the array is full, add and append build a larger array with
 * IntMath.multiplyDivideAdd over the current size, while addAll from another DoubleArrayList grows
 * to exactly the combined length.
 */
package app.ads;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;
import strings.Strings;
import format.StringFormatter;

public final class DoubleArrayList extends AbstractProtocolList implements RandomAccess, CallbackMarker {
    /**
     * Capacity may exceed size; slots at or past size hold stale values and are never read.
     */
    public double[] data;
    public int size;

    static {
        new DoubleArrayList(new double[0], 0).isMutable = false;
    }

    /**
     * Starts with room for 10 values and no elements.
     */
    public DoubleArrayList() {
        this(new double[10], 0);
    }

    public DoubleArrayList(double[] data, int size) {
        this.data = data;
        this.size = size;
    }

    /**
     * Valid positions run from 0 to size-1; for example, with size 3, index 3 throws.
     */
    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
    }

    public final String outOfBoundsMessage(int i) {
        int i2 = this.size;
        return StringFormatter.build(
                "", new StringBuilder(35), i, "", i2);
    }

    /**
     * Compares values by bit pattern, so NaN equals NaN but 0.0 and -0.0 differ. A list of any
     * other type falls back to the base class's element-wise equality.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoubleArrayList)) {
            return super.equals(obj);
        }
        DoubleArrayList that = (DoubleArrayList) obj;
        if (this.size != that.size) {
            return false;
        }
        double[] thatData = that.data;
        for (int i = 0; i < this.size; i++) {
            if (Double.doubleToLongBits(this.data[i]) != Double.doubleToLongBits(thatData[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same bit patterns as equals with the usual 31 multiplier, so lists that are
        // equal always hash alike.
        int hash = 1;
        for (int i = 0; i < this.size; i++) {
            hash = (hash * 31)
                    + ProtoUtil.hashLong(Double.doubleToLongBits(this.data[i]));
        }
        return hash;
    }

    @Override
    public final void add(int i, Object obj) {
        double value = (Double) obj;
        ensureMutable();
        // The upper bound is inclusive because inserting at size appends at the end.
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
        double[] dArr = this.data;
        int i2 = this.size;
        // When there is room, the tail shifts right in place; with size 3, inserting at 1 moves
        // slots 1 and 2 to slots 2 and 3.
        if (i2 < dArr.length) {
            System.arraycopy(dArr, i, dArr, i + 1, i2 - i);
        } else {
            // When the array is full, the head and tail are copied into the new array around a gap
            // at i.
            int size = IntMath.multiplyDivideAdd(i2, 3, 2, 1);
            double[] dArr2 = new double[size];
            System.arraycopy(dArr, 0, dArr2, 0, i);
            System.arraycopy(this.data, i, dArr2, i + 1, this.size - i);
            this.data = dArr2;
        }
        this.data[i] = value;
        this.size++;
        modCount++;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.data[i];
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Double)) {
            return -1;
        }
        double value = (Double) obj;
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            // Uses ==, unlike equals, so NaN is never found and 0.0 matches -0.0.
            if (this.data[i2] == value) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        double[] dArr = this.data;
        double result = dArr[i];
        // Removing the last element needs no shift; size-1 alone drops it.
        if (i < this.size - 1) {
            System.arraycopy(dArr, i + 1, dArr, i, (this.size - i) - 1);
        }
        this.size--;
        modCount++;
        return Double.valueOf(result);
    }

    @Override
    public final void removeRange(int i, int i2) {
        ensureMutable();
        // Only reversed bounds are checked. With size 5, removeRange(1,3) copies slots 3 and 4
        // onto slots 1 and 2 and leaves size 3.
        if (i2 < i) {
            throw new IndexOutOfBoundsException(Strings.decode(""));
        }
        double[] dArr = this.data;
        System.arraycopy(dArr, i2, dArr, i, this.size - i2);
        this.size -= i2 - i;
        modCount++;
    }

    @Override
    public final Object set(int i, Object obj) {
        double value = (Double) obj;
        ensureMutable();
        checkIndex(i);
        double[] dArr = this.data;
        double old = dArr[i];
        dArr[i] = value;
        return Double.valueOf(old);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = ProtoUtil.UTF_8;
        // Throws a NullPointerException at once for a null collection.
        collection.getClass();
        if (!(collection instanceof DoubleArrayList)) {
            return super.addAll(collection);
        }
        DoubleArrayList that = (DoubleArrayList) collection;
        int i = that.size;
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // Stops the sum from overflowing int: with size Integer.MAX_VALUE - 1, adding 2 elements
        // throws.
        if (Integer.MAX_VALUE - i2 < i) {
            throw new OutOfMemoryError();
        }
        int i3 = i2 + i;
        double[] dArr = this.data;
        if (i3 > dArr.length) {
            this.data = Arrays.copyOf(dArr, i3);
        }
        // Copies the other list's live elements as one block after this list's elements.
        System.arraycopy(that.data, 0, this.data, this.size, that.size);
        this.size = i3;
        modCount++;
        return true;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean add(Object obj) {
        append(((Double) obj).doubleValue());
        return true;
    }

    /**
     * Grows the array only when size has reached capacity, then writes the value at the old size.
     */
    public final void append(double d) {
        ensureMutable();
        int i = this.size;
        double[] dArr = this.data;
        if (i == dArr.length) {
            int size = IntMath.multiplyDivideAdd(i, 3, 2, 1);
            double[] dArr2 = new double[size];
            System.arraycopy(dArr, 0, dArr2, 0, i);
            this.data = dArr2;
        }
        double[] dArr3 = this.data;
        int i2 = this.size;
        this.size = i2 + 1;
        dArr3[i2] = d;
    }

    @Override
    public final ProtocolStringList mutableCopyWithCapacity(int i) {
        if (i >= this.size) {
            return new DoubleArrayList(Arrays.copyOf(this.data, i), this.size);
        }
        throw new IllegalArgumentException();
    }
}
