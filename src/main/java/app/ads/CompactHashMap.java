/*
 * Implements a hash map that keeps entries densely in three parallel arrays (keys, values, links)
 * plus a bucket table of 1-based entry indices, where 0 marks an empty bucket. Each link packs the
 * entry's hash bits above the table mask with the next chain entry's 1-based index in the bits
 * under the mask, so a chain is walked with link & mask and candidates are rejected by hash prefix
 * before equals runs. Arrays are allocated on the first put. Once a bucket chain reaches 9
 * entries, all entries move into a LinkedHashMap stored in the table field, and most map
 * operations forward to it; clear() drops it and returns the map to the unallocated state.
 */
package app.ads;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import hashing.Hashes;
import com.google.android.gms.common.internal.Preconditions;
import app.ads.StringDecoder;

public final class CompactHashMap<K, V> extends AbstractMap<K, V> implements Serializable {
    /**
     * Sentinel returned by removeEntry when no mapping existed, so a stored null value can still
     * be told apart from absence.
     */
    public static final Object ABSENT = new Object();
    /**
     * Keys at indices 0..size-1, kept dense; slots at and past size are null.
     */
    public transient Object[] keys;
    public transient Set<K> keySet;
    /**
     * Per entry: hash bits above the mask, plus the next chain entry's 1-based index below it,
     * where 0 ends the chain.
     */
    public transient int[] links;
    /**
     * Before the first put this is the expected entry count; afterwards bits 0-4 hold the table's
     * bit count and the bits above count modifications.
     */
    public transient int metadata;
    /**
     * Entry count in compact mode; while a delegate exists size() asks the delegate instead.
     */
    public transient int size;
    /**
     * Null before the first put, then a primitive bucket array (byte[], short[] or int[], as
     * clear() handles) of 1-based entry indices, or the LinkedHashMap delegate after conversion.
     */
    public transient Object table;
    public transient Object[] values;
    public transient Collection<V> valuesView;
    public transient Set<Map.Entry<K, V>> entrySet;

    public CompactHashMap() {
        // Expected size 3 until the first put, which turns it into a 4-bucket table (mask 3) and
        // arrays of length 3.
        int tableSize = Math.min(Math.max(3, 1), 1073741823);
        this.metadata = tableSize;
    }

    @Override // java.util.AbstractMap
    public final void clear() {
        if (isUninitialized()) {
            return;
        }
        incrementModCount();
        Map<K, V> delegate = getDelegate();
        if (delegate != null) {
            // Keeps the current size, at least 3, as the expected size for the next allocation;
            // with table back to null the next put rebuilds compact arrays.
            this.metadata = Math.min(Math.max(size(), 3), 1073741823);
            delegate.clear();
            this.table = null;
            this.size = 0;
            return;
        }
        // Only indices below size can be occupied, so the arrays keep their length and are cleared
        // in place.
        Arrays.fill(this.keys, 0, this.size, null);
        Arrays.fill(this.values, 0, this.size, null);
        Object table = this.table;
        if (table instanceof byte[]) {
            Arrays.fill((byte[]) table, (byte) 0);
        } else if (table instanceof short[]) {
            Arrays.fill((short[]) table, (short) 0);
        } else {
            Arrays.fill((int[]) table, 0);
        }
        Arrays.fill(this.links, 0, this.size, 0);
        this.size = 0;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object key) {
        Map<K, V> delegate = getDelegate();
        return delegate != null ? delegate.containsKey(key) : indexOf(key) != -1;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsValue(Object value) {
        Map<K, V> delegate = getDelegate();
        if (delegate != null) {
            return delegate.containsValue(value);
        }
        // Values have no index, so this is a linear scan over the dense prefix.
        for (int i = 0; i < this.size; i++) {
            if (FutureUtil.equalsNullSafe(value, this.values[i])) {
                return true;
            }
        }
        return false;
    }

    // Moves the last entry into the freed slot and relinks its bucket chain.
    public final void removeAt(int index, int mask) {
        // removeEntry decrements size only after this call, so last is still the final occupied
        // slot.
        int last = size() - 1;
        if (index < last) {
            Object[] keys = this.keys;
            Object movedKey = keys[index] = keys[last];
            Object[] values = this.values;
            values[index] = values[last];
            keys[last] = null;
            values[last] = null;
            int[] links = this.links;
            // The moved entry keeps its own hash prefix and next pointer; only the pointer that
            // led to it has to change.
            links[index] = links[last];
            links[last] = 0;
            // Recomputes the moved key's bucket to find whatever points at its old 1-based
            // position last + 1.
            int bucket = Hashes.smearedHash(movedKey) & mask;
            int entry = FileUtil.getArrayValue(this.table, bucket);
            int lastEntry = last + 1;
            // Example: with size 5, removing index 1 moves index 4 there, so a bucket head or link
            // holding 5 is rewritten to 2.
            if (entry == lastEntry) {
                FileUtil.setArrayValue(this.table, bucket, index + 1);
                return;
            }
            int link;
            while (true) {
                // Links hold 1-based positions, so the walk decrements before indexing.
                entry--;
                link = this.links[entry];
                int next = link & mask;
                if (next == lastEntry) {
                    break;
                }
                entry = next;
            }
            // Rewrites only the predecessor's low next-index bits and keeps its hash prefix.
            this.links[entry] = ((index + 1) & mask) | (~mask & link);
        } else {
            // Removing the last slot needs no move, only clearing.
            this.keys[index] = null;
            this.values[index] = null;
            this.links[index] = 0;
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set<Map.Entry<K, V>> entrySet() {
        // Views are created once and cached in the transient fields.
        Set<Map.Entry<K, V>> set = this.entrySet;
        if (set != null) {
            return set;
        }
        CompactEntrySet entrySetView = new CompactEntrySet(this);
        this.entrySet = entrySetView;
        return entrySetView;
    }

    /**
     * Rehashes every chain into a table of newSize buckets and returns the new mask; a nonzero
     * targetEntry first seeds its bucket under targetHash with targetEntry + 1, so the entry being
     * added heads that bucket and rehashed entries chain behind it.
     */
    public final int resizeTable(int mask, int newSize, int targetHash, int targetEntry) {
        Object newTable = FileUtil.allocateArray(newSize);
        int newMask = newSize - 1;
        if (targetEntry != 0) {
            FileUtil.setArrayValue(newTable, targetHash & newMask, targetEntry + 1);
        }
        Object table = this.table;
        int[] links = this.links;
        for (int bucket = 0; bucket <= mask; bucket++) {
            int entry = FileUtil.getArrayValue(table, bucket);
            while (entry != 0) {
                int index = entry - 1;
                int link = links[index];
                // The full hash is rebuilt from the stored high bits plus the old bucket, which
                // equals the hash's low bits.
                int hash = (~mask & link) | bucket;
                int newBucket = hash & newMask;
                int head = FileUtil.getArrayValue(newTable, newBucket);
                FileUtil.setArrayValue(newTable, newBucket, entry);
                // Pushes the entry onto the new bucket's head, storing the wider prefix for
                // newMask and linking to the previous head.
                links[index] = ((~newMask) & hash) | (head & newMask);
                // Uses the saved old link, because links[index] was just overwritten.
                entry = link & mask;
            }
        }
        this.table = newTable;
        // Example: newSize 16 gives newMask 15 and a bit count of 4; the counter bits are kept.
        this.metadata = (this.metadata & (~((1 << 5) - 1))) | ((32 - Integer.numberOfLeadingZeros(newMask)) & 31);
        return newMask;
    }

    /**
     * Returns the dense index of key or -1; containsKey and get check for a delegate first, since
     * this reads table as a bucket array.
     */
    public final int indexOf(Object key) {
        if (isUninitialized()) {
            return -1;
        }
        int hash = Hashes.smearedHash(key);
        int mask = hashMask();
        int entry = FileUtil.getArrayValue(this.table, hash & mask);
        if (entry != 0) {
            int hashPrefixMask = ~mask;
            int hashPrefix = hash & hashPrefixMask;
            do {
                int index = entry - 1;
                int link = this.links[index];
                // Comparing stored hash prefixes first skips equals for most keys sharing the
                // bucket.
                if ((link & hashPrefixMask) == hashPrefix && FutureUtil.equalsNullSafe(key, this.keys[index])) {
                    return index;
                }
                entry = link & mask;
            } while (entry != 0);
        }
        return -1;
    }

    public final boolean isUninitialized() {
        return this.table == null;
    }

    public final void incrementModCount() {
        // The low 5 bits hold the table bit count, so the counter moves in steps of 32 above them.
        this.metadata += 32;
    }

    public final int hashMask() {
        // Example: a bit count of 4 gives mask 15 for a 16-bucket table.
        return (1 << (this.metadata & 31)) - 1;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final V put(K key, V value) {
        if (isUninitialized()) {
            Preconditions.checkState(isUninitialized(), StringDecoder.decode(""));
            int expectedSize = this.metadata;
            // Example: expected size 3 gives minSize 4, a 4-bucket table and bit count 2; expected
            // size 8 gives minSize 9, a 16-bucket table and bit count 4.
            int minSize = Math.max(expectedSize + 1, 2);
            int tableSize = Integer.highestOneBit(minSize);
            if (minSize > ((int) (tableSize * 1.0d))) {
                tableSize <<= 1;
                if (tableSize <= 0) {
                    tableSize = 1073741824;
                }
            }
            int capacity = Math.max(4, tableSize);
            this.table = FileUtil.allocateArray(capacity);
            // Replaces the low 5 bits, which held the expected size, with the bit count of
            // capacity - 1.
            this.metadata = (this.metadata & (~((1 << 5) - 1))) | ((32 - Integer.numberOfLeadingZeros(capacity - 1)) & 31);
            this.links = new int[expectedSize];
            this.keys = new Object[expectedSize];
            this.values = new Object[expectedSize];
        }
        Map<K, V> delegate = getDelegate();
        if (delegate != null) {
            return delegate.put(key, value);
        }
        int[] links = this.links;
        Object[] keys = this.keys;
        Object[] values = this.values;
        // A new entry always goes at index size, keeping the arrays dense.
        int index = this.size;
        int newSize = index + 1;
        int hash = Hashes.smearedHash(key);
        int mask = hashMask();
        int bucket = hash & mask;
        int entry = FileUtil.getArrayValue(this.table, bucket);
        if (entry == 0) {
            // Next pointers live in the bits under mask, so 1-based indices must stay at or below
            // mask; for example with mask 3, adding a 4th entry grows the table from 4 to 16
            // buckets.
            if (newSize > mask) {
                // Tables under 32 buckets grow fourfold, larger ones double.
                mask = resizeTable(mask, (mask + 1) * (mask < 32 ? 4 : 2), hash, index);
            } else {
                FileUtil.setArrayValue(this.table, bucket, newSize);
            }
        } else {
            int hashPrefixMask = ~mask;
            int hashPrefix = hash & hashPrefixMask;
            int copyIndex = 0;
            int chainLength = 0;
            int entryIndex;
            int entryPrefix;
            do {
                entryIndex = entry - 1;
                int link = links[entryIndex];
                entryPrefix = link & hashPrefixMask;
                // An existing key keeps its slot; only the value changes and the modification
                // counter is left alone.
                if (entryPrefix == hashPrefix && FutureUtil.equalsNullSafe(key, keys[entryIndex])) {
                    V oldValue = (V) values[entryIndex];
                    values[entryIndex] = value;
                    return oldValue;
                }
                entry = link & mask;
                chainLength++;
            } while (entry != 0);
            if (chainLength >= 9) {
                // Too many collisions in one bucket: move all entries into a LinkedHashMap delegate.
                int tableMask = hashMask();
                // Capacity matches the current bucket count with load factor 1, and entries are
                // copied in index order.
                LinkedHashMap linkedMap = new LinkedHashMap(tableMask + 1, 1.0f);
                if (isEmpty()) {
                    copyIndex = -1;
                }
                while (copyIndex >= 0) {
                    linkedMap.put(this.keys[copyIndex], this.values[copyIndex]);
                    copyIndex++;
                    if (copyIndex >= this.size) {
                        copyIndex = -1;
                    }
                }
                // From here getDelegate returns this map, and the compact arrays are dropped.
                this.table = linkedMap;
                this.links = null;
                this.keys = null;
                this.values = null;
                incrementModCount();
                return (V) linkedMap.put(key, value);
            }
            if (newSize > mask) {
                mask = resizeTable(mask, (mask + 1) * (mask < 32 ? 4 : 2), hash, index);
            } else {
                // Appends the new entry after the chain's tail by writing its 1-based index into
                // that entry's low bits.
                links[entryIndex] = (newSize & mask) | entryPrefix;
            }
        }
        int length = this.links.length;
        if (newSize > length) {
            // Example: length 3 grows to 5 and length 8 to 13; the | 1 keeps the length odd.
            int newLength = Math.min(1073741823, (length + Math.max(1, length >>> 1)) | 1);
            if (newLength != length) {
                this.links = Arrays.copyOf(this.links, newLength);
                this.keys = Arrays.copyOf(this.keys, newLength);
                this.values = Arrays.copyOf(this.values, newLength);
            }
        }
        // The new entry ends its chain: its next bits are 0 and only the hash prefix for the
        // current, possibly grown, mask is stored.
        this.links[index] = (~mask) & hash;
        this.keys[index] = key;
        this.values[index] = value;
        this.size = newSize;
        incrementModCount();
        return null;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final V get(Object key) {
        Map<K, V> delegate = getDelegate();
        if (delegate != null) {
            return delegate.get(key);
        }
        int indexOf = indexOf(key);
        if (indexOf == -1) {
            return null;
        }
        return (V) this.values[indexOf];
    }

    /**
     * Returns the removed value or ABSENT; FileUtil.findEntryIndex supplies the entry's dense
     * index.
     */
    public final Object removeEntry(Object key) {
        if (isUninitialized()) {
            return ABSENT;
        }
        int mask = hashMask();
        int entryIndex = FileUtil.findEntryIndex(key, null, mask, this.table, this.links, this.keys, null);
        if (entryIndex == -1) {
            return ABSENT;
        }
        Object obj = this.values[entryIndex];
        removeAt(entryIndex, mask);
        this.size--;
        incrementModCount();
        return obj;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean isEmpty() {
        return size() == 0;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set<K> keySet() {
        Set<K> set = this.keySet;
        if (set != null) {
            return set;
        }
        KeySetView keySetView = new KeySetView(this);
        this.keySet = keySetView;
        return keySetView;
    }

    /**
     * The table field doubles as the delegate after conversion, so its runtime type tells which
     * mode the map is in.
     */
    public final Map<K, V> getDelegate() {
        Object obj = this.table;
        if (obj instanceof Map) {
            return (Map) obj;
        }
        return null;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final V remove(Object key) {
        Map<K, V> delegate = getDelegate();
        if (delegate != null) {
            return delegate.remove(key);
        }
        Object entry = removeEntry(key);
        if (entry == ABSENT) {
            return null;
        }
        return (V) entry;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        Map<K, V> delegate = getDelegate();
        return delegate != null ? delegate.size() : this.size;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Collection<V> values() {
        Collection<V> collection = this.valuesView;
        if (collection != null) {
            return collection;
        }
        ValuesView valuesView = new ValuesView(this);
        this.valuesView = valuesView;
        return valuesView;
    }

    public CompactHashMap(int size) {
        // Expected size 8; the first put then allocates 16 buckets and arrays of length 8.
        int tableSize = Math.min(Math.max(8, 1), 1073741823);
        this.metadata = tableSize;
    }
}
