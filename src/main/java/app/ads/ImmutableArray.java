package app.ads;

import app.ads.NumberUtil;
import app.ads.StringDecoder;

public final class ImmutableArray<E> extends BaseImmutableList<E> {
  public static final BaseImmutableList<Object> EMPTY = new ImmutableArray<>(new Object[0], 0);
  
  public final transient int count;
  
  public final transient Object[] items;
  
  public ImmutableArray(Object[] items, int count) {
    this.items = items;
    this.count = count;
  }

  @Override
  public final E get(int index) {
    NumberUtil.checkIndex(index, count, StringDecoder.decode(""));
    return (E)items[index];
  }

  @Override
  public final int copyInto(Object[] target, int offset) {
    System.arraycopy(items, 0, target, offset, count);
    return offset + count;
  }

  @Override
  public final int offset() {
    return 0;
  }

  @Override
  public final Object[] internalArray() {
    return items;
  }

  @Override
  public final int length() {
    return count;
  }

  @Override
  public final boolean isPartial() {
    return false;
  }

  @Override
  public final int size() {
    return count;
  }
}
