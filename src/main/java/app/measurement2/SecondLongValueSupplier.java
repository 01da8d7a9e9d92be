/*
 * Supplies, through one shared INSTANCE, the value currently held by the shared ConfigFacadeC
 * instance.
 */
package app.measurement2;

import app.proto.ConfigFacadeC;

public final class SecondLongValueSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new SecondLongValueSupplier();

    @Override // app.measurement2.ValueSupplier
    public final Object get() {
        ConfigFlag<Long> flag = Flags2.shortTimeoutMs;
        return ConfigFacadeC.instance.get().getValue();
    }
}
