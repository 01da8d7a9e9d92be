/*
 * Wraps a supplier so the supplier is called at most once, on the first get, and the result is
 * cached for every later call.
 */
package app.proto;

import support.TextConcat;

public final class LazySupplier<T> implements Supplier<T> {
    /**
     * Set to null after the first get, which is how toString tells the two states apart.
     */
    public volatile Supplier<T> supplier;
    public T value;
    /**
     * Volatile and written after value, so a reader that sees true also sees the cached value.
     */
    public volatile boolean initialized;


    @Override
    public final String toString() {
        Object supplier = this.supplier;
        if (supplier == null) {
            String valueStr = String.valueOf(this.value);
            StringBuilder string = new StringBuilder(valueStr.length() + 25);
            supplier = TextConcat.wrap("", string, valueStr, "");
        }
        String supplierStr = String.valueOf(supplier);
        StringBuilder string = new StringBuilder(supplierStr.length() + 19);
        return TextConcat.wrap("", string, supplierStr, "");
    }

    public LazySupplier(Supplier<T> delegate) {
        // A null delegate throws NullPointerException here at construction rather than on the
        // first get.
        delegate.getClass();
        this.supplier = delegate;
    }

    @Override
    public final T get() {
        // Double-checked locking: the delegate is called once and then released.
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    Supplier supplier = this.supplier;
                    var value = supplier.get();
                    this.value = (T) value;
                    this.initialized = true;
                    this.supplier = null;
                    return (T) value;
                }
            }
        }
        return this.value;
    }
}
