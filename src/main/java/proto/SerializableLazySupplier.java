package proto;

import java.io.Serializable;

import app.proto.Supplier;

/**
 * A supplier that calls its delegate once, on the first get(), and keeps the value; it can be serialized.
 */
public final class SerializableLazySupplier<T> implements Supplier<T>, Serializable {
    public final Supplier<T> delegate;
    public transient volatile boolean initialized;
    public transient T value;

    public SerializableLazySupplier(Supplier<T> delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final T get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    T value = this.delegate.get();
                    this.value = value;
                    this.initialized = true;
                    return value;
                }
            }
        }
        return this.value;
    }
}
