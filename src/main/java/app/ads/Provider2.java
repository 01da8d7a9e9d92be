/*
 * Supplier interface whose get returns a value of type T.
 */
package app.ads;

public interface Provider2<T> {
  public T get();
}
