/*
 * Singleton ValueSupplier reading ConfigFacadeB's getMediumBatchLimit(), cast to int and returned
 * as an Integer.
 */
package app.measurement2;

import app.proto.ConfigFacadeB;

public final class IntConfigSupplierE implements ValueSupplier {

    public static final ValueSupplier INSTANCE = new IntConfigSupplierE();

    @Override
    public final Object get() {
        return (int) ConfigFacadeB.INSTANCE.get().getMediumBatchLimit();
    }
}
