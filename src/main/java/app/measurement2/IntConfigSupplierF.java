/*
 * Singleton ValueSupplier reading ConfigFacadeB's getValueY(), cast to int and returned as an
 * Integer.
 */
package app.measurement2;

import app.proto.ConfigFacadeB;

public final class IntConfigSupplierF implements ValueSupplier {

    public static final ValueSupplier INSTANCE = new IntConfigSupplierF();

    @Override
    public final Object get() {
        return (int) ConfigFacadeB.INSTANCE.get().getValueY();
    }
}
