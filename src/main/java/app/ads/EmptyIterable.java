package app.ads;

import java.util.Iterator;

/**
 * An {@link Iterable} whose iterator is {@link EmptyIterables#EMPTY_ITERATOR}.
 */
public final class EmptyIterable implements Iterable<Object> {

  @Override
  public final Iterator<Object> iterator() {
    return EmptyIterables.EMPTY_ITERATOR;
  }
}
