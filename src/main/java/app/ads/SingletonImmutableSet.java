package app.ads;

import java.util.Iterator;

/**
 * Immutable set holding exactly one element.
 */
public final class SingletonImmutableSet<E> extends ImmutableSetBase<E> {

  public final transient E element;

  /** Cached hash code, or zero while it has not been computed. */
  public transient int cachedHash;

  public SingletonImmutableSet(E element) {
    element.getClass();
    this.element = element;
  }

  public SingletonImmutableSet(E element, int cachedHashCode) {
    this.element = element;
    this.cachedHash = cachedHashCode;
  }

  @Override
  public final int size() {
    return 1;
  }

  protected boolean isCheckedView() {
    throw new AbstractMethodError();
  }

  @Override
  public final boolean contains(Object target) {
    return element.equals(target);
  }

  @Override
  public final ReadOnlyIterator<E> unmodifiableIterator() {
    return new SingletonIterator<E>(element);
  }

  @Override
  public final Iterator iterator() {
    return new SingletonIterator<E>(element);
  }

  @Override
  public final int copyIntoArray(Object[] dst, int offset) {
    dst[offset] = element;
    return offset + 1;
  }

    @Override
    public final ImmutableList<E> createAsList() {
        return ImmutableList.of(element);
    }

  @Override
  public final int hashCode() {
    // the cachedHash stores the hash code, otherwise it stores zero
    int code = cachedHash;
    return code != 0
        ? code
        : (cachedHash = element.hashCode());
  }

  @Override
  public final String toString() {
    String elementToString = element.toString();
        return new StringBuilder(elementToString.length() + 2)
         .append('[')
         .append(elementToString)
         .append(']')
         .toString();
  }

  @Override
  public final boolean isPartialView() {
    // the cachedHash stores the hash code, otherwise it stores zero
    return cachedHash != 0;
  }
}
