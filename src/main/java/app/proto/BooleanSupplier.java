/*
 * Single-method interface that yields a primitive boolean each time get is called.
 */
package app.proto;

public interface BooleanSupplier {
    boolean get();
}
