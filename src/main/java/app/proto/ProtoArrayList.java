/*
 * A list field that delegates storage to a wrapped java.util.List. Every mutating method calls
 * ensureMutable() first and increments modCount afterwards, so a frozen list refuses changes
 * before touching the wrapped list. Reads pass straight through.
 */
package app.proto;

import java.util.ArrayList;
import java.util.List;

// A list field of message or string elements.
public final class ProtoArrayList<E> extends AbstractProtoList<E> {
    /**
     * One shared empty list, frozen in the static block below; any add, set or remove on it stops
     * at ensureMutable().
     */
    public static final ProtoArrayList<Object> EMPTY_LIST = new ProtoArrayList<>(new ArrayList<Object>(0));

    static {
        EMPTY_LIST.makeImmutable();
    }

    public final List<E> list;

    /**
     * The given list is held as is, not copied, so later changes made through it show through this
     * wrapper.
     */
    public ProtoArrayList(List<E> list) {
        this.list = list;
    }

    @Override
    public final ProtoArrayList<E> withCapacity(int capacity) {
        // A capacity smaller than the current size is rejected: with 3 elements, a capacity of 2
        // throws IllegalArgumentException.
        if (capacity < size()) {
            throw new IllegalArgumentException();
        }
        // Elements go into a fresh ArrayList, so the result never shares storage with this list.
        ArrayList<E> copy = new ArrayList<>(capacity);
        copy.addAll(this.list);
        return new ProtoArrayList<>(copy);
    }

    @Override
    public final void add(int index, E element) {
        ensureMutable();
        this.list.add(index, element);
        this.modCount++;
    }

    @Override
    public final E get(int index) {
        return this.list.get(index);
    }

    @Override
    public final E remove(int index) {
        ensureMutable();
        E removed = this.list.remove(index);
        this.modCount++;
        return removed;
    }

    @Override
    public final E set(int index, E element) {
        ensureMutable();
        E previous = this.list.set(index, element);
        this.modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return this.list.size();
    }
}
