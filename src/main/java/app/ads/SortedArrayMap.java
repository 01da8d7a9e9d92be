package app.ads;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * A sorted map that keeps up to {@code arrayCapacity} entries in a sorted list and the remaining
 * entries in an overflow tree map.
 */
public class SortedArrayMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {

  public static final int VERSION;

  public boolean isImmutable;

  public volatile EntrySetView entrySetCache;

  // Maximum number of entries kept in the sorted list
  public final int arrayCapacity;
  public List<MapNodeEntry> entryList;
  public Map<K, V> overflowMap;
  public Map<K, V> descendingOverflowMap;

  static {
    VERSION = 0;
  }

  public SortedArrayMap(int arraySize) {
    this.arrayCapacity = arraySize;
    this.entryList = Collections.emptyList();
    this.overflowMap = Collections.emptyMap();
    this.descendingOverflowMap = Collections.emptyMap();
  }

  /**
   * Make this map immutable from this point forward. This method is idempotent.
   */
  public void makeImmutable() {
    if (isImmutable) {
      return;
    }
    overflowMap =
        overflowMap.isEmpty() ? Collections.<K, V>emptyMap() : Collections.unmodifiableMap(overflowMap);
    descendingOverflowMap =
        descendingOverflowMap.isEmpty()
            ? Collections.<K, V>emptyMap()
            : Collections.unmodifiableMap(descendingOverflowMap);
    isImmutable = true;
  }

  /**
   * @return The number of entries in the entire map.
   */
  @Override
  public final int size() {
    return entryList.size() + overflowMap.size();
  }

  public final Map.Entry<K, V> getArrayEntry(final int index) {
    return entryList.get(index);
  }


  public final int getArrayEntryCount() {
    return entryList.size();
  }

  @Override
  @SuppressWarnings("unchecked")
  public final boolean containsKey(final Object o) {
    final Comparable key = (Comparable) o;
    return binarySearchInArray((K) key) >= 0 || overflowMap.containsKey(key);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final V get(final Object o) {
    final Comparable key = (Comparable) o;
    final int index = binarySearchInArray((K) key);
    if (index >= 0) {
      return (V) entryList.get(index).value;
    }
    return overflowMap.get(key);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final V put(final K key, final V value) {
    checkMutable();
    final int index = binarySearchInArray(key);
    if (index >= 0) {
      // Replace existing array entry.
      final MapNodeEntry entry = entryList.get(index);
      entry.owner.checkMutable();
      final Object oldValue = entry.value;
      entry.value = value;
      return (V) oldValue;
    }
    checkMutable();
    if (entryList.isEmpty() && !(entryList instanceof ArrayList)) {
      entryList = new ArrayList<>(arrayCapacity);
    }
    final int insertionPoint = -(index + 1);
    if (insertionPoint >= arrayCapacity) {
      // Put directly in overflow.
      return getOverflowMap().put(key, value);
    }
    // Insert new Entry in array.
    if (entryList.size() == arrayCapacity) {
      // Shift the last array entry into overflow.
      final MapNodeEntry lastEntryInArray = entryList.remove(arrayCapacity - 1);
      ((SortedMap) getOverflowMap()).put(lastEntryInArray.key, (V) lastEntryInArray.value);
    }
    entryList.add(insertionPoint, new MapNodeEntry(this, key, value));
    return null;
  }

  /**
   * Remove the required key from the map
   */
  @Override
  @SuppressWarnings("unchecked")
  public final V remove(final Object o) {
    checkMutable();
    final Comparable key = (Comparable) o;
    final int index = binarySearchInArray((K) key);
    if (index >= 0) {
      return removeArrayEntry(index);
    }
    if (overflowMap.isEmpty()) {
      return null;
    }
    return overflowMap.remove(key);
  }

  /** Helper method to remove an element at the given array index */
  @SuppressWarnings("unchecked")
  public final V removeArrayEntry(final int index) {
    checkMutable();
    final Object removed = entryList.remove(index).value;
    if (!overflowMap.isEmpty()) {
      // Shift the first entry in the overflow to be the last entry in the array
      final Iterator<Map.Entry<K, V>> iterator = getOverflowMap().entrySet().iterator();
      final Map.Entry<K, V> entry = iterator.next();
      entryList.add(new MapNodeEntry(this, entry.getKey(), entry.getValue()));
      iterator.remove();
    }
    return (V) removed;
  }

  @Override
  public final void clear() {
    checkMutable();
    if (!entryList.isEmpty()) {
      entryList.clear();
    }
    if (!overflowMap.isEmpty()) {
      overflowMap.clear();
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Set<Map.Entry<K, V>> entrySet() {
    if (entrySetCache == null) {
      entrySetCache = new EntrySetView(this);
    }
    return (Set<Map.Entry<K, V>>) (Set) entrySetCache;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SortedArrayMap)) {
      return super.equals(o);
    }
    SortedArrayMap other = (SortedArrayMap) o;
    int size = size();
    if (size != other.size()) {
      return false;
    }
    int arrayCount = getArrayEntryCount();
    if (arrayCount == other.getArrayEntryCount()) {
      for (int i = 0; i < arrayCount; i++) {
        if (!getArrayEntry(i).equals(other.getArrayEntry(i))) {
          return false;
        }
      }
      if (arrayCount != size) {
        return overflowMap.equals(other.overflowMap);
      }
      return true;
    }
    Set<Map.Entry<K, V>> set = entrySet();
    Set otherSet = other.entrySet();
    return ((AbstractSet) set).equals(otherSet);
  }

  @Override
  public final int hashCode() {
    int arrayCount = getArrayEntryCount();
    int hash = 0;
    for (int i = 0; i < arrayCount; i++) {
      hash += entryList.get(i).hashCode();
    }
    if (overflowMap.size() > 0) {
      return overflowMap.hashCode() + hash;
    }
    return hash;
  }

  @SuppressWarnings("unchecked")
  public final SortedMap<K, V> getOverflowMap() {
    checkMutable();
    if (overflowMap.isEmpty() && !(overflowMap instanceof TreeMap)) {
      overflowMap = new TreeMap<K, V>();
      descendingOverflowMap = ((TreeMap<K, V>) overflowMap).descendingMap();
    }
    return (SortedMap<K, V>) overflowMap;
  }

  /**
   * Helper method that does a binary search in {@link #entryList} for the specified
   * key.
   */
  @SuppressWarnings("unchecked")
  public final int binarySearchInArray(final K key) {
    int left = 0;
    int right = entryList.size() - 1;

    // Optimization: For the common case in which entries are added
    // using a key that is greater than any previous key added to the map,
    // check whether the entry can be added to the end of the list
    // directly.
    if (right >= 0) {
      final int cmp = key.compareTo((K) entryList.get(right).key);
      if (cmp > 0) {
        return -(right + 2);  // Insert point is after "right".
      } else if (cmp == 0) {
        return right;
      }
    }

    // Perform the usual binary search.
    while (left <= right) {
      final int mid = (left + right) / 2;
      final int cmp = key.compareTo((K) entryList.get(mid).key);
      if (cmp < 0) {
        right = mid - 1;
      } else if (cmp > 0) {
        left = mid + 1;
      } else {
        return mid;
      }
    }
    return -(left + 1);
  }

  /**
   * Throws when a caller tries to modify the map after {@link #makeImmutable} has been called.
   */
  public final void checkMutable() {
    if (isImmutable) {
      throw new UnsupportedOperationException();
    }
  }
}
