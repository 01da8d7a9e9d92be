/*
 * Singleton ValueSupplier reading ConfigFacadeC's getValueC(), cast to int and returned as an
 * Integer.
 */
package app.measurement2;

import app.proto.ConfigFacadeC;

public final class IntConfigSupplierC implements ValueSupplier {

    public static final ValueSupplier INSTANCE = new IntConfigSupplierC();

    @Override
    public final Object get() {
        return (int) ConfigFacadeC.INSTANCE.get().getValueC();
    }
}
