/*
 * Singleton ValueSupplier reading ConfigFacadeB's getBatchSizeLimit(), cast to int and returned as
 * an Integer.
 */
package app.measurement2;

import app.proto.ConfigFacadeB;

public final class IntConfigSupplierD implements ValueSupplier {

    public static final ValueSupplier INSTANCE = new IntConfigSupplierD();

    @Override
    public final Object get() {
        return (int) ConfigFacadeB.INSTANCE.get().getBatchSizeLimit();
    }
}
