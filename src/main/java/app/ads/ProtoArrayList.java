/*
 * Array-backed list whose live length is held in size, separate from the array's capacity. Every
 * mutator calls ensureMutable first and increments modCount, so an immutable list such as
 * EMPTY_LIST rejects changes. Appends grow the array to about one and a half times its size.
 */
package app.ads;

import format.StringFormatter;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ProtoArrayList<E> extends AbstractProtocolList<E> implements RandomAccess {
    public static final ProtoArrayList<Object> EMPTY_LIST;
    public E[] elements;
    /**
     * Number of live elements; the slots from size up to elements.length are spare capacity.
     */
    public int size;

    static {
        EMPTY_LIST = new ProtoArrayList<>(new Object[0], 0);
        // Marked immutable right after creation, so every mutator called on the shared empty list
        // fails in ensureMutable.
        EMPTY_LIST.isMutable = false;
    }

    public ProtoArrayList(E[] eArr, int i) {
        this.elements = eArr;
        this.size = i;
    }

    public final void checkIndex(int i) {
        // Valid indices run from 0 to size minus 1; for example, with size 3, index 3 throws.
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
    }

    public final String outOfBoundsMessage(int i) {
        int i2 = this.size;
        return StringFormatter.build("", new StringBuilder(35), i, "", i2);
    }

    @Override
    public final ProtocolStringList mutableCopyWithCapacity(int i) {
        // The capacity must be at least size. For example, with size 4 and a capacity request of
        // 10, the new list gets a 10-slot copy holding the same 4 live elements. A smaller request
        // throws IllegalArgumentException.
        if (i >= this.size) {
            return new ProtoArrayList<>(Arrays.copyOf(this.elements, i), this.size);
        }
        throw new IllegalArgumentException();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void add(int i, E e) {
        ensureMutable();
        int size = this.size;
        // Index size is allowed here and means append; anything beyond it throws.
        if (i < 0 || i > size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
        E[] eArr = this.elements;
        // With room left, the tail shifts one slot right in place to free slot i.
        if (size < eArr.length) {
            System.arraycopy(eArr, i, eArr, i + 1, size - i);
        } else {
            // When full, the elements go into a larger array: the part before i is copied as is,
            // and the rest lands one slot right, leaving slot i free.
            Object[] objArr = new Object[CapacityMath.multiplyDivideAdd(size, 3, 2, 1)];
            System.arraycopy(eArr, 0, objArr, 0, i);
            System.arraycopy(this.elements, i, objArr, i + 1, this.size - i);
            this.elements = (E[]) objArr;
        }
        this.elements[i] = e;
        this.size++;
        this.modCount++;
    }

    @Override
    public final E get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    @Override
    public final E remove(int i) {
        ensureMutable();
        checkIndex(i);
        E[] eArr = this.elements;
        E e = eArr[i];
        int i2 = this.size;
        // Removing the last element needs no shift; otherwise the tail moves one slot left over
        // the removed slot.
        if (i < i2 - 1) {
            System.arraycopy(eArr, i + 1, eArr, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return e;
    }

    @Override
    public final E set(int i, E e) {
        ensureMutable();
        checkIndex(i);
        E[] eArr = this.elements;
        E e2 = eArr[i];
        eArr[i] = e;
        this.modCount++;
        return e2;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(E e) {
        ensureMutable();
        int i = this.size;
        E[] eArr = this.elements;
        // Grows only when full. For example, a full 10-slot array becomes 16 slots, since 10 times
        // 3 divided by 2 plus 1 is 16. An empty array grows to 1 slot.
        if (i == eArr.length) {
            this.elements = Arrays.copyOf(eArr, (i * 3) / 2 + 1);
        }
        Object[] objArr = this.elements;
        i = this.size;
        this.size = i + 1;
        objArr[i] = e;
        this.modCount++;
        return true;
    }
}
