/*
 * LinkedHashMap for map-typed message fields that can be frozen and that compares byte-array
 * values by content. The mutating overrides call ensureMutable first, and put and putAll reject
 * null keys or values. The shared EMPTY map is frozen, so callers take mutableCopy before writing.
 * equals and hashCode both compare entry by entry by content, so equal maps hash alike whatever
 * their insertion order.
 */
package app.ads;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ProtoFieldMap<K, V> extends LinkedHashMap<K, V> {

    /**
     * Shared frozen empty map: the static block turns mutable off after the instance initializer
     * set it true, and emptyMap hands out this same object.
     */
    public static final ProtoFieldMap EMPTY = new ProtoFieldMap();

    static {
        EMPTY.mutable = false;
    }

    public static <K, V> ProtoFieldMap<K, V> emptyMap() {
        return EMPTY;
    }

    public boolean mutable = true;

    public ProtoFieldMap() {
    }

    public ProtoFieldMap(Map<K, V> map) {
        super(map);
    }

    /**
     * Byte arrays hash by content: start at the length, take result*31 + each byte, and map 0 to
     * 1. For {1, 2}: 2, then 2*31+1 = 63, then 63*31+2 = 1955; an empty array gives 1. A ProtoEnum
     * throws, and null throws NullPointerException from hashCode.
     */
    public static int hashCodeOf(Object obj) {
        if (obj instanceof byte[]) {
            byte[] data = (byte[]) obj;
            Charset charset = ProtoUtil.UTF_8;
            int result = data.length;
            int state = 0 + result;
            for (int i = 0; i < state; i++) {
                result = result * 31 + data[i];
            }
            return result == 0 ? 1 : result;
        }
        if (obj instanceof ProtoEnum) {
            throw new UnsupportedOperationException();
        }
        return obj.hashCode();
    }

    public final ProtoFieldMap<K, V> mutableCopy() {
        // Always returns a new mutable map; an empty source skips the copy.
        return isEmpty() ? new ProtoFieldMap<>() : new ProtoFieldMap<>(this);
    }

    @Override
    public final void clear() {
        ensureMutable();
        super.clear();
    }

    public final void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        // An empty map hands out the shared immutable empty set instead of its own entry view.
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override
    public final boolean equals(Object o) {
        // A non-Map argument is unequal; otherwise sizes must match and every entry's key must be
        // present with an equal value, byte arrays compared with Arrays.equals.
        if (o instanceof Map) {
            Map map = (Map) o;
            if (this == map) {
                return true;
            }
            if (size() != map.size()) {
                return false;
            }
            Iterator<Map.Entry<K, V>> iterator = entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<K, V> entry = iterator.next();
                if (!map.containsKey(entry.getKey())) {
                    return false;
                }
                Object a = entry.getValue();
                Object b = map.get(entry.getKey());
                if (a instanceof byte[] && b instanceof byte[]) {
                    if (!Arrays.equals((byte[]) a, (byte[]) b)) {
                        return false;
                    }
                }
                else {
                    if (!a.equals(b)) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds key hash XOR value hash for each entry, so the result ignores insertion order, and
        // byte arrays use their content hash to agree with equals.
        int i = 0;
        for (Map.Entry<K, V> entry : entrySet()) {
            int keyHash = hashCodeOf(entry.getKey());
            i += hashCodeOf(entry.getValue()) ^ keyHash;
        }
        return i;
    }

    @Override
    public final V put(K k, V v) {
        ensureMutable();
        Charset charset = ProtoUtil.UTF_8;
        // getClass() on the key and the value throws NullPointerException for null before anything
        // is stored.
        k.getClass();
        v.getClass();
        return super.put(k, v);
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> map) {
        ensureMutable();
        // Every key and value is checked before super.putAll, so a null anywhere leaves the map
        // unchanged.
        for (K k : map.keySet()) {
            Charset charset = ProtoUtil.UTF_8;
            k.getClass();
            map.get(k).getClass();
        }
        super.putAll(map);
    }

    @Override
    public final V remove(Object obj) {
        ensureMutable();
        return super.remove(obj);
    }
}
