/*
 * Iterates a LazyList by first replaying the items already cached, then pulling new ones from the
 * source. Each pulled item is appended to the cache, so later iterators replay it instead of
 * reading the source again.
 */
package app.ads;

import java.util.Iterator;

public final class LazyListIterator implements Iterator {

  public final LazyList list;
  public int i;

  public LazyListIterator(LazyList list) {
    this.list = list;
    this.i = 0;
  }

  @Override
  public final boolean hasNext() {
    return i < list.items.size() || list.source.hasNext();
  }

  @Override
  public final Object next() {
    if (i < list.items.size()) {
      return list.items.get(i++);
    }

    // The item is appended before the recursive call, so that call finds it at index i and returns
    // it.
    list.items.add(list.source.next());
    return next();
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }

}
