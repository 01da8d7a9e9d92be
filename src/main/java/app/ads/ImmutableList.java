/*
 * Builds the List contract on ImmutableCollection from the get and size that subclasses supply, so
 * iteration, search, sublists, copying, equality and hashing all come from indexed reads. The
 * factories reject nulls and return the shared ImmutableArray.EMPTY for any result of length zero.
 * Sublists are views that keep their parent and shift indexes by an offset, and they count as
 * partial views, so copyOf copies them instead of returning them.
 */
package app.ads;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import checks.IndexChecks;
import text.Strings;

// The SDK's immutable list: random access, no nulls, its contents never change.
public abstract class ImmutableList<E> extends ImmutableCollection<E> implements List<E>, RandomAccess {
    /**
     * One iterator is shared by every empty list, since it has no elements to step through.
     */
    public static final IndexedListIterator<Object> EMPTY_ITERATOR = new Itr<Object>(ImmutableArray.EMPTY, 0);

    @SafeVarargs
    public static <E> ImmutableList<E> of(E... elements) {
        // The varargs array is cloned, so later writes to the caller's array never reach the list.
        Object[] copy = checkElementsNotNull(elements.clone());
        return asImmutableList(copy, copy.length);
    }

    // A list over the first length elements of the array, which the caller no longer changes.
    public static <E> ImmutableList<E> asImmutableList(Object[] elements, int length) {
        // A length of zero gives the shared empty list, whatever array is passed in.
        if (length == 0) {
            return (ImmutableList<E>) ImmutableArray.EMPTY;
        }
        return new ImmutableArray<E>(elements, length);
    }

    public static <E> ImmutableList<E> copyOf(Collection<? extends E> elements) {
        // An immutable source is reused as it is when its list is not a partial view; a partial
        // view is copied, so the result does not keep a larger backing array alive.
        if (elements instanceof ImmutableCollection) {
            ImmutableList<E> list = ((ImmutableCollection<E>) elements).asList();
            if (!list.isPartialView()) {
                return list;
            }
        }
        // A null anywhere in the copied array throws with its position, for example at index 2.
        Object[] array = checkElementsNotNull(elements.toArray());
        return asImmutableList(array, array.length);
    }

    public static Object[] checkElementsNotNull(Object[] array) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }

    @Override
    public ReadOnlyIterator<E> unmodifiableIterator() {
        return listIterator(0);
    }

    @Override
    public final IndexedListIterator<E> listIterator() {
        return listIterator(0);
    }

    @Override
    public IndexedListIterator<E> listIterator(int index) {
        // The index may equal size, which puts the iterator after the last element.
        IndexChecks.checkPositionIndex(index, size(), Strings.decode(""));
        return size() == 0 ? (IndexedListIterator<E>) EMPTY_ITERATOR : new Itr<E>(this, index);
    }

    @Override
    public int indexOf(Object object) {
        // No element is ever null, so null is never found; lastIndexOf does the same.
        if (object == null) {
            return -1;
        }
        for (int i = 0, size = size(); i < size; i++) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object object) {
        if (object == null) {
            return -1;
        }
        for (int i = size() - 1; i >= 0; i--) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean contains(Object object) {
        return indexOf(object) >= 0;
    }

    @Override
    public ImmutableList<E> subList(int fromIndex, int toIndex) {
        // toIndex is checked against size first, then fromIndex against toIndex, so a fromIndex
        // larger than toIndex throws.
        IndexChecks.checkPositionIndex(toIndex, size(), Strings.decode(""));
        IndexChecks.checkPositionIndex(fromIndex, toIndex, Strings.decode(""));
        int length = toIndex - fromIndex;
        // The full range returns this list and an empty range the shared empty list; for example,
        // subList(2, 5) of a 10-element list gives a view at offset 2 with length 3.
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return (ImmutableList<E>) ImmutableArray.EMPTY;
        }
        return new SubList<E>(this, fromIndex, length);
    }

    @Override
    public final ImmutableList<E> asList() {
        return this;
    }

    @Override
    public int copyIntoArray(Object[] dst, int offset) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[offset + i] = get(i);
        }
        return offset + size;
    }

    @Override
    @Deprecated
    public final boolean addAll(int index, Collection<? extends E> newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final E set(int index, E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void add(int index, E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final E remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Equal to any List with the same elements in the same order, not only to immutable ones,
        // and the other list is walked by iterator.
        if (!(object instanceof List)) {
            return false;
        }
        List<?> other = (List<?>) object;
        int size = size();
        if (size != other.size()) {
            return false;
        }
        ListIterator<?> it = other.listIterator();
        for (int i = 0; i < size; i++) {
            Object o = it.next();
            if (!get(i).equals(o)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        for (int i = 0, size = size(); i < size; i++) {
            // Uses the same formula as the List contract, so the hash matches equal lists of other
            // types; for example, [a] gives 31 + a.hashCode().
            hashCode = 31 * hashCode + get(i).hashCode();
        }
        return hashCode;
    }

    // Walks a list by index.
    public static final class Itr<E> extends IndexedListIterator<E> {
        public final ImmutableList<E> list;

        public Itr(ImmutableList<E> list, int index) {
            // The base iterator gets the size at creation and the start index, and getItem reads
            // each element from the list.
            super(list.size(), index);
            this.list = list;
        }

        @Override
        public final E getItem(int index) {
            return this.list.get(index);
        }
    }

    // The elements of a list from offset on, length of them.
    public static final class SubList<E> extends ImmutableList<E> {
        public final ImmutableList<E> list;
        public final transient int offset;
        public final transient int length;

        public SubList(ImmutableList<E> list, int offset, int length) {
            this.list = list;
            this.offset = offset;
            this.length = length;
        }

        @Override
        public final int size() {
            return this.length;
        }

        @Override
        public final E get(int index) {
            IndexChecks.checkElementIndex(index, this.length, Strings.decode(""));
            // The index is checked against this view's length and then shifted into the parent;
            // for example, at offset 2, index 0 reads parent index 2.
            return this.list.get(index + this.offset);
        }

        @Override
        public final boolean isPartialView() {
            return true;
        }
    }
}
