/*
 * Supplies the result of getRetentionMs() on ConfigFacadeB.INSTANCE's current config, boxed and
 * read again on every get() call.
 */
package app.measurement2;

import app.proto.ConfigFacadeB;

public final class ServiceTimeoutSupplier implements ValueSupplier {
    public static final ValueSupplier instance = new ServiceTimeoutSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = Flags2.shortTimeoutMs;
        return ConfigFacadeB.INSTANCE.get().getRetentionMs();
    }
}
