/*
 * Base for immutable hash sets. construct removes duplicates by placing the elements in an
 * open-addressing table sized by chooseTableSize, then returns the empty, singleton or regular
 * form. equals follows set semantics with a hash-code shortcut, and asList is built once and
 * cached.
 */
package app.ads;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

import com.google.android.gms.common.internal.Preconditions;
import hashing.Hashes;

import text.Strings;

public abstract class ImmutableSetBase<E> extends ImmutableCollection<E> implements Set<E> {
    public static final int DEFAULT_FLAGS;
    /**
     * Filled on the first asList call and returned by later calls; transient, so it is not
     * serialized.
     */
    public transient ImmutableList<E> asListCache;

    @SafeVarargs
    public static <E> ImmutableSetBase<E> of(E e1, E e2, E e3, E e4, E e5, E e6, E... others) {
        int length = others.length + 6;
        Object[] elements = new Object[length];
        elements[0] = e1;
        elements[1] = e2;
        elements[2] = e3;
        elements[3] = e4;
        elements[4] = e5;
        elements[5] = e6;
        System.arraycopy(others, 0, elements, 6, others.length);
        return construct(length, elements);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // When both sides are partial views and their hash codes differ, they cannot be equal, so
        // the containment check is skipped.
        if ((obj instanceof ImmutableSetBase) && isPartialView() && ((ImmutableSetBase) obj).isPartialView() && hashCode() != obj.hashCode()) {
            return false;
        }
        if (obj instanceof Set) {
            Set<?> other = (Set<?>) obj;
            try {
                // For sets, equal sizes plus containment in one direction are enough. A set whose
                // elements make containsAll throw NullPointerException or ClassCastException is
                // treated as not equal.
                return size() == other.size() && containsAll(other);
            } catch (NullPointerException | ClassCastException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return CollectionUtils.sumHashCodes(this);
    }

    @Override
    public Iterator iterator() {
        return unmodifiableIterator();
    }

    @Override
    public ImmutableList<E> asList() {
        ImmutableList<E> cached = this.asListCache;
        if (cached != null) {
            return cached;
        }
        ImmutableList<E> created = createAsList();
        this.asListCache = created;
        return created;
    }

    public boolean isPartialView() {
        return this instanceof RegularImmutableSet;
    }

    /**
     * Copies the elements into an array and wraps it as an ImmutableList of the same length.
     */
    public ImmutableList<E> createAsList() {
        Object[] array = toArray();
        IndexedListIterator<Object> emptyIterator = ImmutableList.EMPTY_ITERATOR;
        return ImmutableList.asImmutableList(array, array.length);
    }

    static {
        DEFAULT_FLAGS = 0;
    }

    // Smallest power of two of at least 2 that keeps the load factor under 0.7.
    public static int chooseTableSize(int size) {
        int max = Math.max(size, 2);
        // Example: size 5 gives highestOneBit(4) = 4, doubled to 8, and 8 * 0.7 = 5.6 is not below
        // 5, so the table is 8. Size 6 fails at 8 because 5.6 < 6, so the table becomes 16.
        if (max < 751619276) {
            int highestOneBit = Integer.highestOneBit(max - 1);
            do {
                highestOneBit += highestOneBit;
            } while (((double) highestOneBit) * 0.7d < ((double) max));
            return highestOneBit;
        }
        boolean fits = true;
        // 751619276 is 0.7 of 2^30 rounded down, so from there no power of two up to 2^30 stays
        // under the load factor. Sizes below 2^30 are capped at a 2^30 table, and larger sizes
        // fail checkArgument.
        if (max >= 1073741824) {
            fits = false;
        }
        Preconditions.checkArgument(fits, Strings.decode(""));
        return 1073741824;
    }

    /**
     * n is how many leading entries of elements to use. The array also serves as scratch space:
     * unique elements are moved to the front and the slots past them are nulled.
     */
    public static <E> ImmutableSetBase<E> construct(int n, Object... elements) {
        int trim = 1;
        if (n == 0) {
            return (ImmutableSetBase<E>) RegularImmutableSet.EMPTY;
        }
        if (n != 1) {
            int tableSize = chooseTableSize(n);
            Object[] table = new Object[tableSize];
            int mask = tableSize - 1;
            int index = 0;
            int hashSum = 0;
            int uniqueCount = 0;
            while (index < n) {
                Object element = elements[index];
                MiscUtils.requireNonNullAt(element, index);
                int hashCode = element.hashCode();
                int slot = Hashes.smear(hashCode);
                // Linear probing; duplicates are dropped and unique elements moved to the front.
                while (true) {
                    int position = slot & mask;
                    Object existing = table[position];
                    if (existing == null) {
                        elements[uniqueCount] = element;
                        table[position] = element;
                        hashSum += hashCode;
                        uniqueCount++;
                        break;
                    } else if (existing.equals(element)) {
                        break;
                    } else {
                        // On a collision with a different element, probing moves to the next slot.
                        // The mask wraps the index, and a free slot always exists because the
                        // table is sized to keep the load under 0.7.
                        slot++;
                    }
                }
                index++;
            }
            Arrays.fill(elements, uniqueCount, n, (Object) null);
            if (uniqueCount == 1) {
                // When the duplicates collapse to one element, a singleton is built that reuses
                // the hash sum already computed.
                return new SingletonImmutableSet(elements[0], hashSum);
            }
            // If duplicates shrank the set so much that a table half the size would do, construct
            // runs again on the unique prefix. Example: 16 inputs get a 32-slot table; if only 3
            // are unique, chooseTableSize(3) = 8 < 16, so the set is rebuilt with n = 3.
            if (chooseTableSize(uniqueCount) < tableSize / 2) {
                return construct(uniqueCount, elements);
            }
            int length = elements.length;
            // The array is trimmed to the unique count unless at least three quarters of it is in
            // use. For length 8, that means the array is kept when 6 or more elements are unique.
            if (uniqueCount >= (length >> 1) + (length >> 2)) {
                trim = 0;
            }
            if (trim != 0) {
                elements = Arrays.copyOf(elements, uniqueCount);
            }
            return new RegularImmutableSet(elements, hashSum, table, mask, uniqueCount);
        }
        // A single element needs no hash table.
        Object single = elements[0];
        return new SingletonImmutableSet(single);
    }
}
