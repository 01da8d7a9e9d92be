/*
 * Singleton ValueSupplier reading ConfigFacadeB's getSampleRatePct(), cast to int and returned as
 * an Integer.
 */
package app.measurement2;

import app.proto.ConfigFacadeB;

public final class IntConfigSupplierH implements ValueSupplier {

    public static final ValueSupplier INSTANCE = new IntConfigSupplierH();

    @Override
    public final Object get() {
        return (int) ConfigFacadeB.INSTANCE.get().getSampleRatePct();
    }
}
