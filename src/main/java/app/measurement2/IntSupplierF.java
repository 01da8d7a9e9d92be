/*
 * Supplies the large batch limit from ConfigFacadeB's current instance, cast to int and returned
 * boxed as an Integer.
 */
package app.measurement2;

import app.proto.ConfigFacadeB;

public final class IntSupplierF implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new IntSupplierF();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = Flags2.shortTimeoutMs;
        return (int) ConfigFacadeB.INSTANCE.get().getLargeBatchLimit();
    }
}
