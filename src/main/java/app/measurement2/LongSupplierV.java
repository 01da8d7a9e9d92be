/*
 * Supplies the weekly window in milliseconds from ConfigFacadeB's current instance, returned
 * without any cast or conversion.
 */
package app.measurement2;

import app.proto.ConfigFacadeB;

public final class LongSupplierV implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new LongSupplierV();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = Flags2.shortTimeoutMs;
        return ConfigFacadeB.INSTANCE.get().getWeeklyWindowMs();
    }
}
