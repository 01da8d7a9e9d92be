/*
 * Returns a configuration value on demand: every get() call fetches the current ConfigFacadeB
 * instance and returns its getDayMs() result.
 */
package app.measurement2;

import app.proto.ConfigFacadeB;

public final class TimeoutFlagSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new TimeoutFlagSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = Flags2.shortTimeoutMs;
        ConfigFacadeB configFacadeB = ConfigFacadeB.INSTANCE;
        return configFacadeB.get().getDayMs();
    }
}
