/*
 * Gives list types a one-way mutable flag. Each add, addAll, clear, remove and retain method here
 * first calls ensureMutable, which throws UnsupportedOperationException once makeImmutable has
 * run. Subclasses supply get and size, plus remove(int) for remove(Object). equals and hashCode
 * follow the java.util.List contract by element order.
 */
package app.ads;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

/** The common part of the message list fields: the mutable flag and the checks on it. */
public abstract class AbstractProtocolList<E> extends AbstractList<E> implements ProtocolStringList<E> {
    /**
     * Starts true; nothing in this class sets it back to true after makeImmutable.
     */
    public boolean isMutable = true;

    public final void ensureMutable() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean isMutable() {
        return this.isMutable;
    }

    @Override
    public final void makeImmutable() {
        this.isMutable = false;
    }

    @Override
    public boolean add(E element) {
        ensureMutable();
        return super.add(element);
    }

    @Override
    public void add(int index, E element) {
        ensureMutable();
        super.add(index, element);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        ensureMutable();
        return super.addAll(collection);
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> collection) {
        ensureMutable();
        return super.addAll(index, collection);
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public boolean remove(Object element) {
        ensureMutable();
        // Only the first equal element is removed, through remove(int); an element that is not
        // found returns false and leaves the list unchanged.
        int index = indexOf(element);
        if (index == -1) {
            return false;
        }
        remove(index);
        return true;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        ensureMutable();
        return super.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        ensureMutable();
        return super.retainAll(collection);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof List)) {
            return false;
        }
        // A list without fast indexed access falls back to AbstractList's comparison, while a
        // RandomAccess list is compared index by index below.
        if (!(other instanceof RandomAccess)) {
            return super.equals(other);
        }
        List<?> list = (List<?>) other;
        int size = size();
        // Lists of different sizes cannot be equal, so the element loop is skipped.
        if (size != list.size()) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (!get(i).equals(list.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int size = size();
        int hash = 1;
        for (int i = 0; i < size; i++) {
            // This is the List contract's formula: for a list holding only "a", 31 * 1 + 97 gives
            // 128.
            hash = (hash * 31) + get(i).hashCode();
        }
        return hash;
    }
}
