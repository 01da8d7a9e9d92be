/*
 * Singleton ValueSupplier reading ConfigFacadeB's getWriteTimeoutMs(), cast to int and returned as
 * an Integer.
 */
package app.measurement2;

import app.proto.ConfigFacadeB;

public final class IntConfigSupplierB implements ValueSupplier {

    public static final ValueSupplier INSTANCE = new IntConfigSupplierB();

    @Override
    public final Object get() {
        return (int) ConfigFacadeB.INSTANCE.get().getWriteTimeoutMs();
    }
}
