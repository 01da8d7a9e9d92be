/*
 * Supplies the startup delay on demand: every get() call re-fetches ConfigFacadeB.INSTANCE.get()
 * and returns its getStartupDelayMs() result.
 */
package app.measurement2;

import app.proto.ConfigFacadeB;

public final class ServiceLongFlag implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new ServiceLongFlag();

    @Override
    public final Object get() {
        ConfigFlag<Long> timeout = Flags2.shortTimeoutMs;
        return ConfigFacadeB.INSTANCE.get().getStartupDelayMs();
    }
}
