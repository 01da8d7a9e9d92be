/*
 * Generic single-method interface that produces a value of type V each time get is called.
 */
package app.proto;

public interface ValueSupplier<V> {
    V get();
}
