/*
 * Supplies the small count limit from ConfigFacadeB's current instance, cast to int and returned
 * boxed as an Integer.
 */
package app.measurement2;

import app.proto.ConfigFacadeB;

public final class IntSupplierU implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new IntSupplierU();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = Flags2.shortTimeoutMs;
        return (int) ConfigFacadeB.INSTANCE.get().getSmallCountLimit();
    }
}
