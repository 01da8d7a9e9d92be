/*
 * Exposes a List<F> as a List<T> by applying a Transformer to it. size and clear act directly on
 * the backing list, and positional access runs through a list iterator that wraps the backing
 * list's own iterator.
 */
package app.ads;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class TransformingSequentialList<F, T> extends AbstractSequentialList<T>
    implements Serializable {
  public final List<F> fromList;
  public final Transformer<? super F, ? extends T> function;

  public TransformingSequentialList(
      List<F> fromList, Transformer<? super F, ? extends T> function) {
    this.fromList = fromList;
    this.function = function;
  }

  @Override
  public void clear() {
    fromList.clear();
  }

  @Override
  public int size() {
    return fromList.size();
  }

  @Override
  public ListIterator<T> listIterator(final int index) {
    return new TransformingListIterator(this, fromList.listIterator(index));
  }
}
