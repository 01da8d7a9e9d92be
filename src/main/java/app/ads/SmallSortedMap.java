/*
 * Keys are kept sorted in two parts: a list of at most maxArraySize entries found by binary
 * search, and a TreeMap holding the rest. Every overflow key is larger than every list key, and
 * the overflow is non-empty only while the list is full. put pushes the list's last entry into the
 * overflow when a smaller key arrives, and removal pulls the overflow's smallest entry back to
 * keep the list full. Iteration walks the list, then the overflow, so entries come in key order.
 * After makeImmutable, all mutators, including entry setValue and iterator remove, throw
 * UnsupportedOperationException.
 */
package app.ads;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The map of a message's extension fields: the first maxArraySize entries kept sorted in an array list, the rest
 * in a sorted overflow map. Frozen by makeImmutable.
 */
public class SmallSortedMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {
    public final int maxArraySize;
    /**
     * Starts as the shared empty list and is replaced by an ArrayList on first insert in
     * ensureEntryArrayMutable.
     */
    public List<Entry> entryList;
    /**
     * Starts as the shared empty map and becomes a TreeMap on first overflow, so its first entry
     * is always its smallest key.
     */
    public Map<K, V> overflowMap;
    public boolean isImmutable;
    public EntrySet lazyEntrySet;

    public SmallSortedMap(int maxArraySize) {
        this.maxArraySize = maxArraySize;
        this.entryList = Collections.emptyList();
        this.overflowMap = Collections.emptyMap();
    }

    public void makeImmutable() {
        if (!this.isImmutable) {
            // Only the overflow map is wrapped. The list stays as it is, and checkMutable is what
            // blocks changes to it.
            this.overflowMap = this.overflowMap.isEmpty() ? Collections.<K, V>emptyMap() : Collections.unmodifiableMap(this.overflowMap);
            this.isImmutable = true;
        }
    }

    public final int getArrayEntryCount() {
        return this.entryList.size();
    }

    public final Map.Entry<K, V> getArrayEntry(int index) {
        return this.entryList.get(index);
    }

    @Override
    public int size() {
        return this.entryList.size() + this.overflowMap.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean containsKey(Object o) {
        K key = (K) o;
        return binarySearchInArray(key) >= 0 || this.overflowMap.containsKey(key);
    }

    @Override
    @SuppressWarnings("unchecked")
    public V get(Object o) {
        K key = (K) o;
        int index = binarySearchInArray(key);
        if (index >= 0) {
            return this.entryList.get(index).getValue();
        }
        return this.overflowMap.get(key);
    }

    @Override
    public V put(K key, V value) {
        checkMutable();
        int index = binarySearchInArray(key);
        if (index >= 0) {
            // For an existing key, only the value is replaced and the old value is returned. The
            // position and the overflow are untouched.
            return this.entryList.get(index).setValue(value);
        }
        ensureEntryArrayMutable();
        // Decodes the negative search result. For example, -3 gives insertion point 2.
        int insertionPoint = -(index + 1);
        // A key that sorts past the last slot of a full list goes to the overflow. For example,
        // with maxArraySize 2 and keys [1,3], putting 5 gives insertion point 2 and lands in the
        // TreeMap.
        if (insertionPoint >= this.maxArraySize) {
            return getOverflowEntriesMutable().put(key, value);
        }
        // With keys [1,3] full and a put of 2, key 3 moves to the overflow and the list becomes
        // [1,2], which keeps the overflow keys above the list keys.
        if (this.entryList.size() == this.maxArraySize) {
            Entry last = this.entryList.remove(this.maxArraySize - 1);
            getOverflowEntriesMutable().put(last.getKey(), last.getValue());
        }
        this.entryList.add(insertionPoint, new Entry(key, value));
        return null;
    }

    @Override
    public void clear() {
        checkMutable();
        if (!this.entryList.isEmpty()) {
            this.entryList.clear();
        }
        if (!this.overflowMap.isEmpty()) {
            this.overflowMap.clear();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public V remove(Object o) {
        checkMutable();
        K key = (K) o;
        int index = binarySearchInArray(key);
        if (index >= 0) {
            return removeArrayEntryAt(index);
        }
        // An empty overflow cannot hold the key, so this returns null without touching the map.
        if (this.overflowMap.isEmpty()) {
            return null;
        }
        return this.overflowMap.remove(key);
    }

    public final V removeArrayEntryAt(int index) {
        checkMutable();
        V removed = this.entryList.remove(index).getValue();
        // Appending the overflow's smallest entry at the end keeps the list sorted and full. The
        // appended key is larger than every key left in the list.
        if (!this.overflowMap.isEmpty()) {
            Iterator<Map.Entry<K, V>> iterator = getOverflowEntriesMutable().entrySet().iterator();
            Map.Entry<K, V> first = iterator.next();
            this.entryList.add(new Entry(first.getKey(), first.getValue()));
            iterator.remove();
        }
        return removed;
    }

    // The index of the key in the array, or -(insertion point + 1) when it is not there.
    public final int binarySearchInArray(K key) {
        int left = 0;
        int right = this.entryList.size() - 1;
        // Comparing with the last key first answers keys added in ascending order without a full
        // search. For example, in [2,5,9], key 12 returns -4, meaning insertion point 3, and key 9
        // returns 2.
        if (right >= 0) {
            int cmp = key.compareTo(this.entryList.get(right).getKey());
            if (cmp > 0) {
                return -(right + 2);
            } else if (cmp == 0) {
                return right;
            }
        }
        while (left <= right) {
            int mid = (left + right) / 2;
            int cmp = key.compareTo(this.entryList.get(mid).getKey());
            if (cmp < 0) {
                right = mid - 1;
            } else if (cmp > 0) {
                left = mid + 1;
            } else {
                return mid;
            }
        }
        // For example, key 6 in [2,5,9] narrows left to 2 and returns -3, meaning insertion point
        // 2.
        return -(left + 1);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        if (this.lazyEntrySet == null) {
            this.lazyEntrySet = new EntrySet();
        }
        return this.lazyEntrySet;
    }

    public final void checkMutable() {
        if (this.isImmutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final SortedMap<K, V> getOverflowEntriesMutable() {
        checkMutable();
        // The cast below relies on this swap: the map is either empty and replaced, or a TreeMap
        // already. checkMutable runs first, so the unmodifiable wrapper never reaches the cast.
        if (this.overflowMap.isEmpty() && !(this.overflowMap instanceof TreeMap)) {
            this.overflowMap = new TreeMap<>();
        }
        return (SortedMap<K, V>) this.overflowMap;
    }

    public final void ensureEntryArrayMutable() {
        checkMutable();
        // Sized to maxArraySize, the most entries the list is allowed to hold.
        if (this.entryList.isEmpty() && !(this.entryList instanceof ArrayList)) {
            this.entryList = new ArrayList<>(this.maxArraySize);
        }
    }

    /** An entry of the array part. */
    public final class Entry implements Map.Entry<K, V>, Comparable<Entry> {
        public final K key;
        public V value;

        public Entry(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public K getKey() {
            return this.key;
        }

        @Override
        public V getValue() {
            return this.value;
        }

        @Override
        public int compareTo(Entry other) {
            return this.key.compareTo(other.key);
        }

        @Override
        public V setValue(V newValue) {
            // Goes through the outer map's check, so entries from a frozen map reject setValue.
            checkMutable();
            V oldValue = this.value;
            this.value = newValue;
            return oldValue;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Map.Entry)) {
                return false;
            }
            Map.Entry<?, ?> other = (Map.Entry<?, ?>) o;
            // Equal to any Map.Entry with equal key and value, where null matches only null.
            return equals(this.key, other.getKey()) && equals(this.value, other.getValue());
        }

        @Override
        public int hashCode() {
            // Key hash XOR value hash, with null counting as 0. This matches the Map.Entry
            // contract, so these entries hash like entries of other maps.
            return (this.key == null ? 0 : this.key.hashCode()) ^ (this.value == null ? 0 : this.value.hashCode());
        }

        private boolean equals(Object o1, Object o2) {
            return o1 == null ? o2 == null : o1.equals(o2);
        }
    }

    /** The entries of the array part, then those of the overflow map. */
    public final class EntrySet extends AbstractSet<Map.Entry<K, V>> {
        @Override
        public Iterator<Map.Entry<K, V>> iterator() {
            return new EntryIterator();
        }

        @Override
        public int size() {
            return SmallSortedMap.this.size();
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean contains(Object o) {
            Map.Entry<K, V> entry = (Map.Entry<K, V>) o;
            // Looks up the entry's key and compares values with ==, then equals, so an entry is
            // contained only if the map maps its key to an equal value.
            V existing = get(entry.getKey());
            V value = entry.getValue();
            return existing == value || (existing != null && existing.equals(value));
        }

        @Override
        public boolean add(Map.Entry<K, V> entry) {
            // An entry already present with the same value is not put again and returns false.
            if (!contains(entry)) {
                put(entry.getKey(), entry.getValue());
                return true;
            }
            return false;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean remove(Object o) {
            Map.Entry<K, V> entry = (Map.Entry<K, V>) o;
            if (contains(entry)) {
                SmallSortedMap.this.remove(entry.getKey());
                return true;
            }
            return false;
        }

        @Override
        public void clear() {
            SmallSortedMap.this.clear();
        }
    }

    /** Walks the array part, then the overflow map. */
    public final class EntryIterator implements Iterator<Map.Entry<K, V>> {
        /**
         * The index of the last list entry returned, or -1 before the first call. It keeps growing
         * past the list size while the overflow is walked.
         */
        public int pos = -1;
        /**
         * Allows one remove per next call. A second remove throws IllegalStateException.
         */
        public boolean nextCalledBeforeRemove;
        public Iterator<Map.Entry<K, V>> lazyOverflowIterator;

        @Override
        public boolean hasNext() {
            // The overflow iterator is only asked once the list is exhausted, which keeps it from
            // being created early.
            return (this.pos + 1) < SmallSortedMap.this.entryList.size()
                    || (!SmallSortedMap.this.overflowMap.isEmpty() && getOverflowIterator().hasNext());
        }

        @Override
        public Map.Entry<K, V> next() {
            this.nextCalledBeforeRemove = true;
            if (++this.pos < SmallSortedMap.this.entryList.size()) {
                return SmallSortedMap.this.entryList.get(this.pos);
            }
            if (!getOverflowIterator().hasNext()) {
                throw new NoSuchElementException();
            }
            // The list part is exhausted here, so entries now come from the overflow iterator.
            return getOverflowIterator().next();
        }

        @Override
        public void remove() {
            if (!this.nextCalledBeforeRemove) {
                throw new IllegalStateException();
            }
            this.nextCalledBeforeRemove = false;
            checkMutable();
            // Removing from the list shifts the later entries down and can pull an overflow entry
            // into the list, so pos steps back to visit the entry that moved into its slot.
            if (this.pos < SmallSortedMap.this.entryList.size()) {
                removeArrayEntryAt(this.pos--);
            } else {
                getOverflowIterator().remove();
            }
        }

        public Iterator<Map.Entry<K, V>> getOverflowIterator() {
            if (this.lazyOverflowIterator == null) {
                // Created on first use, after any list removals have moved entries out of the
                // overflow, so it iterates the overflow as it then stands.
                this.lazyOverflowIterator = SmallSortedMap.this.overflowMap.entrySet().iterator();
            }
            return this.lazyOverflowIterator;
        }
    }
}
