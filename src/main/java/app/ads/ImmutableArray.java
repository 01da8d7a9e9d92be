/*
 * An immutable list backed by an array whose first count slots hold the elements. Reads are
 * bounds-checked against count rather than the array length, so the array may be larger than the
 * list.
 */
package app.ads;

import checks.IndexChecks;
import app.ads.StringDecoder;

public final class ImmutableArray<E> extends ImmutableList<E> {
  /**
   * Shared empty instance; a count of 0 makes every get fail the index check.
   */
  public static final ImmutableList<Object> EMPTY = new ImmutableArray<>(new Object[0], 0);
  
  public final transient int count;
  
  public final transient Object[] items;
  
  public ImmutableArray(Object[] items, int count) {
    this.items = items;
    this.count = count;
  }

  @Override
  public final E get(int index) {
    IndexChecks.checkElementIndex(index, count, StringDecoder.decode(""));
    return (E)items[index];
  }

  @Override
  public final int copyIntoArray(Object[] target, int offset) {
    // Copies exactly count elements starting at offset and returns the next free index; for
    // example offset 3 with count 2 returns 5.
    System.arraycopy(items, 0, target, offset, count);
    return offset + count;
  }

  @Override
  public final int internalArrayStart() {
    return 0;
  }

  @Override
  public final Object[] internalArray() {
    // Exposes the backing array itself; together with start 0 and end count, this lets callers
    // read elements without copying.
    return items;
  }

  @Override
  public final int internalArrayEnd() {
    return count;
  }

  @Override
  public final boolean isPartialView() {
    return false;
  }

  @Override
  public final int size() {
    return count;
  }
}
