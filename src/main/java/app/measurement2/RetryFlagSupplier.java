/*
 * Returns a configuration value on demand: every get() call reads the current source of
 * ServiceFlags.INSTANCE and returns its retry() result.
 */
package app.measurement2;

import app.proto.ServiceFlags;

public final class RetryFlagSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new RetryFlagSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = Flags2.shortTimeoutMs;
        ServiceFlags serviceFlags = ServiceFlags.INSTANCE;
        return serviceFlags.source.get().retry();
    }
}
