/*
 * Singleton ValueSupplier reading ConfigFacadeB's getSyncIntervalMsAlt(), cast to int and returned
 * as an Integer.
 */
package app.measurement2;

import app.proto.ConfigFacadeB;

public final class IntConfigSupplierG implements ValueSupplier {

    public static final ValueSupplier INSTANCE = new IntConfigSupplierG();

    @Override
    public final Object get() {
        return (int) ConfigFacadeB.INSTANCE.get().getSyncIntervalMsAlt();
    }
}
