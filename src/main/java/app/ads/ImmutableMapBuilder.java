package app.ads;

import java.util.Arrays;

/**
 * Collects map entries in one flat array, with the key at slot 2i and the value at 2i+1. Each put
 * appends one pair, and build passes the array and pair count to RegularImmutableMap.
 */
public final class ImmutableMapBuilder<K, V> {
   public Object[] entries;
   public int size;

   public ImmutableMapBuilder(int capacity) {
      this.entries = new Object[capacity + capacity];
      this.size = 0;
   }

   public final ImmutableMapBuilder<K, V> put(K key, V value) {
      int newSize = this.size + 1;
      // Two slots are needed per pair. For example, capacity 2 gives length 4, so the third put
      // needs 6 slots and triggers growth.
      int required = newSize + newSize;
      Object[] current = this.entries;
      if (required > current.length) {
         int length = current.length;
         this.entries = Arrays.copyOf(current, CapacityMath.expandedCapacity(length, required));
      }

      // The null check comes after growth but before writing, so a rejected pair leaves size and
      // the stored entries unchanged.
      KeysetPrimitives.requireBothNonNull(key, value);
      Object[] target = this.entries;
      int count = this.size;
      int index = count + count;
      target[index] = key;
      target[index + 1] = value;
      this.size = count + 1;
      return this;
   }

   public final ImmutableMap<K, V> build() {
      return RegularImmutableMap.create(this.size, this.entries);
   }
}
