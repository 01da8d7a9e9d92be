package app.ads;

import java.util.Arrays;
import java.util.Collection;

import hashing.Hashes;

/**
 * A builder for immutable hash-based sets that keeps an open-addressing table next to the
 * element array while elements are added.
 */
public final class ImmutableSetBuilder<E> extends com.google.android.gms.internal.ads.q0_2<E> {

  public ImmutableSetBuilder(int initialCapacity) {
    super(initialCapacity);
    this.hashTable = new Object[ImmutableSetBase.chooseTableSize(initialCapacity)];
  }

  /** Open-addressing table of the added elements, or null once it has been dropped. */
  public Object[] hashTable;

  /**
   * Adds the element unless an equal one is already in the hash table; drops the table when it
   * is too small for the current size.
   */
  public final ImmutableSetBuilder<E> addElement(E element) {
    element.getClass();
    if (hashTable != null &&
      ImmutableSetBase.chooseTableSize(b) <= hashTable.length) {
      int mask = hashTable.length - 1;
      int elementHash = element.hashCode();
      int hash = Hashes.smear(elementHash);
      while (true) {
        int index = hash & mask;
        Object pre_ = hashTable[index];
        if (pre_ == null) {
          // Add the new element to the end.
          hashTable[index] = element;
          hashCodeSum += elementHash;
          c(element);
          return this;
        } else if (pre_.equals(element)) {
          // Duplicate, skip
          return this;
        } else {
          hash++;
        }
      }
    } else {
      hashTable = null;
    }
    c(element);
    return this;
  }

  public int hashCodeSum;

  /**
   * Adds each element of {@code elements} to the set being built.
   */
  public final ImmutableSetBuilder<E> addAllElements(Iterable<? extends E> elements) {
  	if (hashTable != null) {
        for (E e : elements) addElement(e);
  		return this;
  	}
    int minCapacity = b + ((Collection<?>) elements).size();
    d(minCapacity);
    if (!(elements instanceof ImmutableCollection)) {
        for (E e : elements) addElement(e);
    } else {
        b = ((ImmutableCollection) elements).copyIntoArray(a, b);
    }
    return this;
  }


  /**
   * Returns a newly-created set based on the contents of this builder.
   */
  public final ImmutableSetBase<E> buildSet() {
    switch (b) {
      case 0:
        return (ImmutableSetBase<E>) RegularImmutableSet.EMPTY;
      case 1:
        return new SingletonImmutableSet<E>((E) a[0]);
      default:
        ImmutableSetBase<E> result;
        if (hashTable != null && ImmutableSetBase.chooseTableSize(b) == hashTable.length) {
          int mask = hashTable.length - 1;
          int capacity = a.length;
          Object[] maybeTrimmedElements =
              (b < ((capacity >> 1) + (capacity >> 2))) ? Arrays.copyOf(a, b) : a;
          result =
              new RegularImmutableSet<>(
                  maybeTrimmedElements, hashCodeSum, hashTable, mask, b);
        } else {
          result = ImmutableSetBase.construct(b, a);
          b = result.size();
        }
        c = true;
        hashTable = null;
        return result;
    }
  }
}
