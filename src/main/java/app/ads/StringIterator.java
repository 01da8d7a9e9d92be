/*
 * Read-only iterator over a ReadOnlyListView's backing collection. hasNext and next pass through
 * to the backing iterator, and remove always throws, so iterating can never change the view.
 */
package app.ads;

import java.util.Iterator;

public final class StringIterator implements Iterator {
  public final Iterator<String> delegate;

  @Override
  public final boolean hasNext() {
    return this.delegate.hasNext();
  }

  @Override
  public final void remove() {
    // Rejects removal even when the backing iterator would allow it.
    throw new UnsupportedOperationException();
  }

  public StringIterator(ReadOnlyListView readOnlyListView) {
    this.delegate = readOnlyListView.delegate.iterator();
  }

  @Override
  public final Object next() {
    // The cast only fixes the static type, since the delegate already yields strings.
    return (String) this.delegate.next();
  }
}
