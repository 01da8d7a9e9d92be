/*
 * Supplies a config value on demand: every get() call re-fetches LazyConfigSupplier.INSTANCE.get()
 * and returns its getApiValue() result.
 */
package app.measurement2;

import app.proto.LazyConfigSupplier;

public final class ApiLongFlag implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new ApiLongFlag();

    @Override
    public final Object get() {
        ConfigFlag<Long> timeout = Flags2.shortTimeoutMs;
        return LazyConfigSupplier.INSTANCE.get().getApiValue();
    }
}
