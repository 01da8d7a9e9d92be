/*
 * Supplies the retry value on demand: every get() call re-fetches
 * LazyConfigSupplier.INSTANCE.get() and returns its getRetryValue() result.
 */
package app.measurement2;

import app.proto.LazyConfigSupplier;

public final class RetryLongFlag implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new RetryLongFlag();

    @Override
    public final Object get() {
        ConfigFlag<Long> timeout = Flags2.shortTimeoutMs;
        return LazyConfigSupplier.INSTANCE.get().getRetryValue();
    }
}
