/*
 * Abstract read-only Map whose views and queries cast this to RegularImmutableMap and read its
 * entries array. entrySet, keySet and values build their views on the first call and cache them in
 * transient fields, so later calls return the same object and the caches are not serialized. Every
 * mutator throws UnsupportedOperationException. containsKey relies on get returning null for
 * absent keys, and equality and hashing both go through the entry set.
 */
package app.ads;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.ads.StringDecoder;

public abstract class ImmutableMap<K, V> implements Map<K, V>, Serializable {
    public transient ImmutableSetBase<Entry<K, V>> entrySetCache;

    public transient ImmutableSetBase<K> keySetCache;

    public transient ImmutableCollection<V> valuesCache;

    @Override
    public abstract V get(Object obj);

    public static <K, V> ImmutableMap<K, V> of(K key, V value) {
        // Both key and value must be non-null, because containsKey and getOrDefault treat a null
        // from get as a missing key.
        KeysetPrimitives.requireBothNonNull(key, value);
        // One entry: the array holds the key, then the value, and 1 is the entry count.
        return RegularImmutableMap.create(1, new Object[]{key, value});
    }

    // The expected size is ignored; the builder always starts with room for 8 entries.
    public static <K, V> ImmutableMapBuilder<K, V> builder(int expectedSize) {
        return new ImmutableMapBuilder<>(8);
    }

    @Override
    public final ImmutableSetBase<Entry<K, V>> entrySet() {
        ImmutableSetBase<Entry<K, V>> cached = this.entrySetCache;
        if (cached != null) {
            return cached;
        }
        // The cast requires the concrete map to be a RegularImmutableMap; any other subclass
        // throws ClassCastException here.
        RegularImmutableMap map = (RegularImmutableMap) this;
        ImmutableSetBase<Entry<K, V>> entrySet = new ImmutableEntrySet<>(map, map.entries, map.size);
        this.entrySetCache = entrySet;
        return entrySet;
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(Object obj) {
        // Correct only because stored values are non-null, so null from get means the key is
        // absent.
        return get(obj) != null;
    }

    @Override
    public final boolean containsValue(Object obj) {
        // Builds or reuses the cached values view and searches it.
        return values().contains(obj);
    }

    @Override
    public final ImmutableCollection<V> values() {
        ImmutableCollection<V> cached = this.valuesCache;
        if (cached != null) {
            return cached;
        }
        RegularImmutableMap map = (RegularImmutableMap) this;
        // Offset 1 picks values out of the entries array, while keySet uses offset 0 for keys.
        ImmutableCollection<V> values = (ImmutableCollection<V>) new RegularImmutableList(map.entries, 1, map.size);
        this.valuesCache = values;
        return values;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Map) {
            // Comparing entry sets makes any Map with the same mappings equal, whatever its class.
            return ((Map) this).entrySet().equals(((Map) obj).entrySet());
        }
        return false;
    }

    @Override
    public final V getOrDefault(Object key, V defaultValue) {
        V v = get(key);
        return v != null ? v : defaultValue;
    }

    @Override
    public final int hashCode() {
        // Derived from the entry set, in line with equals comparing entry sets.
        return CollectionUtils.sumHashCodes(entrySet());
    }

    @Override
    public final boolean isEmpty() {
        return ((RegularImmutableMap) this).size() == 0;
    }

    @Override
    public final Set keySet() {
        ImmutableSetBase<K> cached = this.keySetCache;
        if (cached != null) {
            return cached;
        }
        RegularImmutableMap map = (RegularImmutableMap) this;
        RegularImmutableList keys = new RegularImmutableList(map.entries, 0, map.size);
        ImmutableSetBase<K> keySet = new ImmutableKeySet<>(map, keys);
        this.keySetCache = keySet;
        return keySet;
    }

    @Override
    @Deprecated
    public final V put(K k, V v) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void putAll(Map<? extends K, ? extends V> map) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final V remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        int size = ((RegularImmutableMap) this).size;
        // A negative size fails here, before the builder is sized.
        KeysetPrimitives.checkNonNegative(size, StringDecoder.decode(""));
        // Reserves 8 characters per entry, capped at 2^30; three entries reserve 24, and the long
        // arithmetic avoids int overflow on very large sizes.
        StringBuilder sb = new StringBuilder((int) Math.min(size * 8L, 1073741824L));
        sb.append('{');
        boolean first = true;
        Iterator<Entry<K, V>> it = entrySet().iterator();
        while (it.hasNext()) {
            Entry<K, V> entry = it.next();
            // The separator goes before every entry except the first.
            if (!first) {
                sb.append(StringDecoder.decode(""));
            }
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            first = false;
        }
        sb.append('}');
        return sb.toString();
    }
}
