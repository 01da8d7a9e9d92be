/*
 * Supplies the short timeout from ConfigFacadeB as an Integer. The int cast keeps only the low 32
 * bits of the long value.
 */
package app.measurement2;

import app.proto.ConfigFacadeB;

public final class IntValueSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new IntValueSupplier();

    @Override // app.measurement2.ValueSupplier
    public final Object get() {
        ConfigFlag<Long> flag = Flags2.shortTimeoutMs;
        return Integer.valueOf((int) ConfigFacadeB.INSTANCE.get().getTimeoutMsShort());
    }
}
