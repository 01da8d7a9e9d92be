/*
 * Supplies one process-wide Settings source. INSTANCE wraps a ConstantSupplier around a new
 * SettingsFactory with LogUtils.memoize, and get forwards each call to that wrapper.
 */
package app.proto;

import app.util.LogUtils;

public final class SharedSupplier implements Supplier<Settings> {
    public static final SharedSupplier INSTANCE = new SharedSupplier();
    public final Supplier<Settings> delegate;

    public SharedSupplier() {
        this.delegate = LogUtils.memoize(new ConstantSupplier<>(new SettingsFactory()));
    }

    @Override
    public final Settings get() {
        return delegate.get();
    }
}
