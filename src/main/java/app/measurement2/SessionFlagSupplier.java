/*
 * Returns a configuration value on demand: every get() call reads the current source of
 * ValueSupplier2.INSTANCE and returns its session() result.
 */
package app.measurement2;

import app.proto.ValueSupplier2;

public final class SessionFlagSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new SessionFlagSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = Flags2.shortTimeoutMs;
        ValueSupplier2 supplier = ValueSupplier2.INSTANCE;
        return supplier.source.get().session();
    }
}
