/*
 * Turns an iterator of map entries into an iterator of their values; an element that is not an
 * entry fails with ClassCastException.
 */
package app.ads;

import java.util.Iterator;
import java.util.Map;

public final class EntryValueIterator extends TransformingIterator {
  public EntryValueIterator(Iterator it) {
    super(it);
  }

  @Override // app.ads.TransformingIterator
  public final Object transform(Object obj) {
    return ((Map.Entry) obj).getValue();
  }
}
