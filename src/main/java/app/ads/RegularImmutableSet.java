/*
 * Immutable set that keeps elements in an array for ordered iteration and copying. A separate
 * open-addressing hash table answers contains. The hash code is precomputed and returned as is.
 */
package app.ads;

import java.util.Iterator;

public final class RegularImmutableSet<E> extends ImmutableSetBase<E> {
   /**
    * EMPTY has no hash table, so contains returns false without hashing.
    */
   public static final RegularImmutableSet<Object> EMPTY = new RegularImmutableSet<>(new Object[0], 0, null, 0, 0);
   public final transient Object[] elements;
   public final transient Object[] hashTable;
   public final transient int hashMask;
   public final transient int hashCodeValue;
   public final transient int size;

   public RegularImmutableSet(Object[] elements, int hashCodeValue, Object[] hashTable, int hashMask, int size) {
      this.elements = elements;
      this.hashTable = hashTable;
      this.hashMask = hashMask;
      this.hashCodeValue = hashCodeValue;
      this.size = size;
   }

   @Override
   public final ReadOnlyIterator<E> unmodifiableIterator() {
      return this.asList().listIterator(0);
   }

   @Override
   public final boolean contains(Object element) {
      Object[] table = this.hashTable;
      // A null element or a missing table gives false immediately.
      if (element != null && table != null) {
         int index = hashing.Hashes.smearedHash(element);

         // Open addressing: probe consecutive slots until an empty one is found.
         while(true) {
            // Masking wraps the probe around the table. For example, with mask 7 an index of 8
            // after incrementing goes back to slot 0. The loop ends only on a match or an empty
            // slot, so the table must keep at least one null entry.
            index &= this.hashMask;
            Object candidate = table[index];
            if (candidate == null) {
               break;
            }

            if (candidate.equals(element)) {
               return true;
            }

            ++index;
         }

         return false;
      } else {
         return false;
      }
   }

   @Override
   public final Iterator iterator() {
      return this.asList().listIterator(0);
   }

   @Override
   public final int copyIntoArray(Object[] target, int offset) {
      // Copies only the first size elements and returns the next free offset. For example, size 3
      // at offset 2 returns 5.
      System.arraycopy(this.elements, 0, target, offset, this.size);
      return offset + this.size;
   }

   @Override
   public final ImmutableList<E> createAsList() {
      return ImmutableList.asImmutableList(this.elements, this.size);
   }

   @Override
   public final Object[] internalArray() {
      return this.elements;
   }

   @Override
   public final int internalArrayStart() {
      return 0;
   }

   @Override
   public final int internalArrayEnd() {
      return this.size;
   }

   @Override
   public final int hashCode() {
      return this.hashCodeValue;
   }

   @Override
   public final int size() {
      return this.size;
   }

   @Override
   public final boolean isPartialView() {
      return true;
   }
}
