/*
 * Collects keys mapped to lists of values in an inherited mutable map, then freezes them into an
 * immutable multimap. putAll appends to a key's existing collection, or creates a new list only
 * when at least one value is given, so a key with no values never enters the map. build copies
 * each non-empty collection into an immutable list. It packs keys and lists alternately into one
 * array and sums the value counts into the total size.
 */
package app.ads;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class ImmutableMultimapBuilder<K, V> extends MapHolder<K, V>
{
    public final ImmutableMultimapBuilder<K, V> putAll(final K k, final V... values) {
        final Iterable<V> asList = Arrays.asList(values);
        final Collection<V> collection = this.builderMap.get(k);
        if (collection != null) {
            final Iterator<V> iterator = asList.iterator();
            while (iterator.hasNext()) {
                final V value = iterator.next();
                KeysetPrimitives.requireBothNonNull(k, value);
                collection.add(value);
            }
        }
        else {
            final Iterator<V> iterator2 = asList.iterator();
            // An empty varargs call leaves the map untouched rather than storing an empty list for
            // the key.
            if (iterator2.hasNext()) {
                final ArrayList<V> list = new ArrayList<V>();
                while (iterator2.hasNext()) {
                    final V value = iterator2.next();
                    KeysetPrimitives.requireBothNonNull(k, value);
                    list.add(value);
                }
                this.builderMap.put(k, list);
            }
        }
        return this;
    }
    
    public final FrozenMultimap<K, V> build() {
        final Collection entrySet = this.builderMap.entrySet();
        Object o;
        if (entrySet.isEmpty()) {
            // With no entries at all, the shared empty instance is returned instead of building a
            // new map.
            o = EmptyMultimap.INSTANCE;
        }
        else {
            final int size = entrySet.size();
            // The starting capacity holds one key slot and one list slot per entry; for example, 3
            // entries give 6 slots.
            final int n = size + size;
            Object[] copy = new Object[n];
            final Iterator<Map.Entry> iterator = entrySet.iterator();
            int n2 = 0;
            int totalSize = 0;
            while (iterator.hasNext()) {
                final Map.Entry entry = iterator.next();
                final Object key = entry.getKey();
                final AbstractCollection valueList = ImmutableList.copyOf((Collection)entry.getValue());
                // Empty value collections are skipped, so they take no slots and add nothing to
                // totalSize.
                if (valueList.isEmpty()) {
                    continue;
                }
                final int n3 = n2 + 1;
                if (n3 + n3 > copy.length) {
                    copy = Arrays.copyOf(copy, CapacityMath.expandedCapacity(copy.length, n3 + n3));
                }
                KeysetPrimitives.requireBothNonNull(key, valueList);
                // The key goes at even index 2*n2 and its list directly after it; for example, the
                // third kept entry (n2 = 2) uses slots 4 and 5.
                copy[n2 + n2] = key;
                copy[n2 + n2 + 1] = valueList;
                n2 = n3;
                totalSize += valueList.size();
            }
            // Only the first n2 pairs are handed over, so slots left free by skipped entries are
            // ignored. totalSize is the sum of all kept list sizes.
            o = new FrozenMultimap(RegularImmutableMap.create(n2, copy), totalSize);
        }
        return (FrozenMultimap<K, V>)o;
    }
}
