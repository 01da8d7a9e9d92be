/*
 * Live set of the keys of a CompactHashMap. Reads, clearing and removals go straight to the map,
 * using the map's delegate when one exists and its compact storage otherwise.
 */
package app.ads;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class KeySetView extends AbstractSet {
  public final CompactHashMap map;

  public KeySetView(CompactHashMap backingMap) {
    super();
    this.map = backingMap;
  }

  @Override
  public final void clear() {
    this.map.clear();
  }

  @Override
  public final boolean contains(Object obj) {
    return this.map.containsKey(obj);
  }

  @Override
  public final Iterator iterator() {
    CompactHashMap metadata = this.map;
    Map delegate = metadata.getDelegate();
    return delegate != null ? delegate.keySet().iterator() : new IndexedItemView(metadata);
  }

  @Override
  public final boolean remove(Object obj) {
    boolean remove;
    Map delegate = this.map.getDelegate();
    if (delegate != null) {
      remove = delegate.keySet().remove(obj);
    } else {
      // removeEntry returns the ABSENT sentinel when the key was not stored, so any other result,
      // even a null value, means a key was removed.
      Object removeEntry = this.map.removeEntry(obj);
      Object obj2 = CompactHashMap.ABSENT;
      remove = false;
      if (removeEntry != obj2) {
        return true;
      }
    }
    return remove;
  }

  @Override
  public final int size() {
    return this.map.size();
  }
}
