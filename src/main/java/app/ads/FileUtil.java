package app.ads;

import hashing.Hashes;

// The bucket table of the compact hash map: a byte[], short[] or int[] of entry numbers (index + 1, 0 for none),
// chosen by its size. An entry's link holds the high bits of its hash above the mask and its next entry below.
public final class FileUtil {
    public static Object allocateArray(int buckets) {
        if (buckets < 2 || buckets > 1073741824 || Integer.highestOneBit(buckets) != buckets) {
            throw new IllegalArgumentException("must be power of 2 between 2^1 and 2^30: " + buckets);
        }
        if (buckets <= 256) {
            return new byte[buckets];
        }
        if (buckets <= 65536) {
            return new short[buckets];
        }
        return new int[buckets];
    }

    public static int getArrayValue(Object table, int index) {
        if (table instanceof byte[]) {
            return ((byte[]) table)[index] & 0xFF;
        }
        if (table instanceof short[]) {
            return ((short[]) table)[index] & 0xFFFF;
        }
        return ((int[]) table)[index];
    }

    public static void setArrayValue(Object table, int index, int entry) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) entry;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) entry;
        } else {
            ((int[]) table)[index] = entry;
        }
    }

    // Unlinks the entry of the key (and of the value, when values is given) from its bucket chain;
    // returns its index, or -1 when there is none.
    public static int findEntryIndex(Object key, Object value, int mask, Object table, int[] links, Object[] keys, Object[] values) {
        int hash = Hashes.smearedHash(key);
        int bucket = hash & mask;
        int next = getArrayValue(table, bucket);
        if (next == 0) {
            return -1;
        }
        int hashPrefix = hash & ~mask;
        int lastIndex = -1;
        do {
            int index = next - 1;
            int link = links[index];
            if ((link & ~mask) == hashPrefix && FutureUtil.equalsNullSafe(key, keys[index])
                    && (values == null || FutureUtil.equalsNullSafe(value, values[index]))) {
                int newNext = link & mask;
                if (lastIndex == -1) {
                    setArrayValue(table, bucket, newNext);
                } else {
                    links[lastIndex] = (links[lastIndex] & ~mask) | (newNext & mask);
                }
                return index;
            }
            lastIndex = index;
            next = link & mask;
        } while (next != 0);
        return -1;
    }
}
