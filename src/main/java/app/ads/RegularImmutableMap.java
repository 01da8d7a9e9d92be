/*
 * Immutable hash map that stores keys and values alternately in one array. A separate
 * open-addressing table holds each key's array position. create checks that keys and values are
 * non-null, sizes the table, and places each key by linear probing, rejecting duplicates; get
 * walks the same probe sequence. Table slots are bytes or shorts when the table is small enough,
 * and an all-ones slot means empty. Size 0 returns the shared EMPTY map, and a single entry is
 * stored without a table.
 */
package app.ads;

import java.util.Arrays;

import checks.IndexChecks;
import hashing.Hashes;
import app.ads.StringDecoder;

public final class RegularImmutableMap<K, V> extends ImmutableMap<K, V> {
    /**
     * EMPTY has no table and size 0, so get on it returns null for any key once it reaches the
     * null-table check.
     */
    public static final ImmutableMap<Object, Object> EMPTY = new RegularImmutableMap<>(null, new Object[0], 0);
    // byte[], short[] or int[] hash table of key indices, chosen by table size
    public final transient Object table;
    /**
     * Keys sit at even indices with each value right after its key, so index ^ 1 moves between a
     * key and its value.
     */
    public final transient Object[] entries;
    public final transient int size;

    /**
     * Reads count pairs from alternatingKeysAndValues. That array becomes the map's storage
     * without a copy, and it may be longer than 2*count.
     */
    public static <K, V> RegularImmutableMap<K, V> create(int count, Object[] alternatingKeysAndValues) {
        Object[] keysAndValues = alternatingKeysAndValues;
        Object hashTable = null;
        if (count == 0) {
            return (RegularImmutableMap<K, V>) EMPTY;
        }
        if (count == 1) {
            // A single entry needs only its key and value checked; get compares against it
            // directly, so no table is built.
            KeysetPrimitives.requireBothNonNull(keysAndValues[0], keysAndValues[1]);
            return new RegularImmutableMap<K, V>(null, keysAndValues, 1);
        }
        // Checks count against the number of whole pairs in the array, keysAndValues.length >> 1.
        IndexChecks.checkPositionIndex(count, keysAndValues.length >> 1, StringDecoder.decode(""));
        // The mask tableSize - 1 below acts as a modulus only when chooseTableSize returns a power
        // of two.
        int tableSize = ImmutableSetBase.chooseTableSize(count);
        if (count == 1) {
            KeysetPrimitives.requireBothNonNull(keysAndValues[0], keysAndValues[1]);
        } else {
            int keyIndex;
            int entryCount;
            int mask = tableSize - 1;
            // Tables of up to 128 slots store key indices as bytes, read back unsigned through &
            // 0xFF. The fill value -1 reads as 255 and marks an empty slot.
            if (tableSize <= 128) {
                byte[] byteTable = new byte[tableSize];
                hashTable = byteTable;
                Arrays.fill(byteTable, (byte)-1);
                entryCount = 0;
                while (entryCount < count) {
                    keyIndex = entryCount + entryCount;
                    Object key = keysAndValues[keyIndex];
                    Object value = keysAndValues[keyIndex ^ 1];
                    KeysetPrimitives.requireBothNonNull(key, value);
                    // Probing masks the smeared hash into range and steps ++bucket, wrapping
                    // through the mask, until it finds an empty slot or an equal key. Example:
                    // with tableSize 8 (mask 7), a smeared hash of 13 starts at slot 5; if that
                    // slot is taken, the probe tries 6, 7, then 0.
                    int bucket = Hashes.smear(key.hashCode());
                    while (true) {
                        int existing;
                        if ((existing = byteTable[bucket &= mask] & 0xFF) == 255) {
                            byteTable[bucket] = (byte)keyIndex;
                            ++entryCount;
                            break;
                        }
                        // An equal key already in the table is a duplicate. Both pairs are
                        // reported in the exception, and the new key is not placed.
                        if (keysAndValues[existing].equals(key)) {
                            throw RegularImmutableMap.duplicateKeyException(key, value, keysAndValues, existing);
                        }
                        ++bucket;
                    }
                }
            } else if (tableSize <= 32768) {
                short[] shortTable = new short[tableSize];
                hashTable = shortTable;
                Arrays.fill(shortTable, (short)-1);
                entryCount = 0;
                while (entryCount < count) {
                    keyIndex = entryCount + entryCount;
                    Object key = keysAndValues[keyIndex];
                    Object value = keysAndValues[keyIndex ^ 1];
                    KeysetPrimitives.requireBothNonNull(key, value);
                    int bucket = Hashes.smear(key.hashCode());
                    while (true) {
                        char existing;
                        if ((existing = (char)shortTable[bucket &= mask]) == '\uffff') {
                            shortTable[bucket] = (short)keyIndex;
                            ++entryCount;
                            break;
                        }
                        if (keysAndValues[existing].equals(key)) {
                            throw RegularImmutableMap.duplicateKeyException(key, value, keysAndValues, existing);
                        }
                        ++bucket;
                    }
                }
            } else {
                // Larger tables store plain int indices, with -1 as empty.
                int[] intTable = new int[tableSize];
                hashTable = intTable;
                Arrays.fill(intTable, -1);
                entryCount = 0;
                while (entryCount < count) {
                    keyIndex = entryCount + entryCount;
                    Object key = keysAndValues[keyIndex];
                    Object value = keysAndValues[keyIndex ^ 1];
                    KeysetPrimitives.requireBothNonNull(key, value);
                    int bucket = Hashes.smear(key.hashCode());
                    while (true) {
                        int existing;
                        if ((existing = intTable[bucket &= mask]) == -1) {
                            intTable[bucket] = keyIndex;
                            ++entryCount;
                            break;
                        }
                        if (keysAndValues[existing].equals(key)) {
                            throw RegularImmutableMap.duplicateKeyException(key, value, keysAndValues, existing);
                        }
                        ++bucket;
                    }
                }
            }
        }
        return new RegularImmutableMap(hashTable, keysAndValues, count);
    }

    /**
     * key and value are the new pair. index is the position of the equal key already stored, and
     * index ^ 1 is its value. The builder is pre-sized to the four texts' lengths plus 39.
     */
    public static IllegalArgumentException duplicateKeyException(Object key, Object value, Object[] keysAndValues, int index) {
        String keyText = String.valueOf(key);
        String valueText = String.valueOf(value);
        String existingKeyText = String.valueOf(keysAndValues[index]);
        String existingValueText = String.valueOf(keysAndValues[index ^ 1]);
        int capacity = keyText.length() + 39 + valueText.length() + existingKeyText.length() + existingValueText.length();
        String message = new StringBuilder(capacity).append(StringDecoder.decode("")).append(keyText)
                .append(StringDecoder.decode("")).append(valueText).append(StringDecoder.decode("")).append(existingKeyText)
                .append(StringDecoder.decode("")).append(existingValueText).toString();
        return new IllegalArgumentException(message);
    }

    @Override
    public final V get(Object key) {
        int found;
        Object hashTable = this.table;
        Object[] keysAndValues = this.entries;
        int count = this.size;
        // Null keys are never stored, so they return null without probing.
        if (key == null) {
            return null;
        }
        // A single-entry map has no table, so its one key is compared directly.
        if (count == 1) {
            return keysAndValues[0].equals(key) ? (V) keysAndValues[1] : null;
        }
        // For maps made by create, a null table here means size 0.
        if (hashTable == null) {
            return null;
        }
        // Each branch repeats create's probe for the same slot width, so a key is found at the
        // first slot holding an equal key. The loop stops only on a match or an empty slot, so it
        // relies on the table keeping a free slot.
        if (hashTable instanceof byte[]) {
            byte[] byteTable = (byte[])hashTable;
            int mask = byteTable.length - 1;
            int bucket = Hashes.smear(key.hashCode());
            while (true) {
                if ((found = byteTable[bucket &= mask] & 0xFF) == 255) {
                    return null;
                }
                if (keysAndValues[found].equals(key)) {
                    return (V) keysAndValues[found ^ 1];
                }
                ++bucket;
            }
        }
        if (hashTable instanceof short[]) {
            short[] shortTable = (short[])hashTable;
            int mask = shortTable.length - 1;
            int bucket = Hashes.smear(key.hashCode());
            while (true) {
                char existing;
                if ((existing = (char)shortTable[bucket &= mask]) == '\uffff') {
                    return null;
                }
                if (keysAndValues[existing].equals(key)) {
                    return (V) keysAndValues[existing ^ 1];
                }
                ++bucket;
            }
        }
        // The table is neither byte[] nor short[], so it is the int[] form.
        int[] intTable = (int[])hashTable;
        int mask = intTable.length - 1;
        int bucket = Hashes.smear(key.hashCode());
        while (true) {
            if ((found = intTable[bucket &= mask]) == -1) {
                return null;
            }
            if (keysAndValues[found].equals(key)) {
                return (V) keysAndValues[found ^ 1];
            }
            ++bucket;
        }
    }

    @Override
    public final int size() {
        return this.size;
    }

    /**
     * Stores the arrays as given without checks; create is the path that validates them.
     */
    public RegularImmutableMap(Object table, Object[] entries, int size) {
        this.table = table;
        this.entries = entries;
        this.size = size;
    }
}
