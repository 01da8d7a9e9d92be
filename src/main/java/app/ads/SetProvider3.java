/*
 * Builds an unmodifiable set on each get by calling every single-element provider and every
 * collection provider. All collections are fetched first so the hash set can be sized for the
 * total element count. A null element from either source throws NullPointerException, and
 * duplicates collapse into one entry.
 */
package app.ads;

import app.util.DataUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SetProvider3<T> implements Provider2<Set<T>> {
  public static final int VERSION;

  public final List<Provider2<T>> individualProviders;
  public final List<Provider2<Collection<T>>> collectionProviders;

  static {
    VERSION = 0;
    InstanceProvider.of(Collections.emptySet());
  }

  public SetProvider3(List list, List list2) {
    this.individualProviders = list;
    this.collectionProviders = list2;
  }

  @Override
  public final Set<T> get() {
    // Each collection is fetched once and kept. size sums the individual provider count and the
    // collection sizes; for example, 2 providers and collections of 3 and 4 give 9.
    int size = this.individualProviders.size();
    List arrayList = new ArrayList(this.collectionProviders.size());
    int size2 = this.collectionProviders.size();
    for (int i = 0; i < size2; i++) {
      Collection collection = (Collection) (this.collectionProviders.get(i)).get();
      size += collection.size();
      arrayList.add(collection);
    }
    // Capacity comes from that total, which also counts duplicates, so the final set may be
    // smaller.
    Set hashSet = new HashSet(DataUtils.computeHashCapacity(size));
    int size3 = this.individualProviders.size();
    for (int i2 = 0; i2 < size3; i2++) {
      Object obj = (this.individualProviders.get(i2)).get();
      if (obj == null) {
        throw new NullPointerException();
      }
      hashSet.add(obj);
    }
    int size4 = arrayList.size();
    for (int i3 = 0; i3 < size4; i3++) {
      for (Object obj2 : (Collection) arrayList.get(i3)) {
        if (obj2 == null) {
          throw new NullPointerException();
        }
        hashSet.add(obj2);
      }
    }
    // Callers get a read-only view; a new set is built on every call.
    return Collections.unmodifiableSet(hashSet);
  }
}
