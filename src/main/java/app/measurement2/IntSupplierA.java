/*
 * Supplies the queue capacity from ConfigFacadeB's current instance, cast to int and returned
 * boxed as an Integer.
 */
package app.measurement2;

import app.proto.ConfigFacadeB;

public final class IntSupplierA implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new IntSupplierA();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = Flags2.shortTimeoutMs;
        return (int) ConfigFacadeB.INSTANCE.get().getQueueCapacity();
    }
}
