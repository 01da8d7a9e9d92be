/*
 * Supplies, through ValueSupplier, the value read from ConfigSupplier.INSTANCE's current config
 * object on every get() call.
 */
package app.measurement2;

import app.proto.ConfigSupplier;

public final class BatchSizeSupplier2 implements ValueSupplier {
    public static final ValueSupplier instance = new BatchSizeSupplier2();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = Flags2.shortTimeoutMs;
        return ConfigSupplier.INSTANCE.get().getValue();
    }
}
