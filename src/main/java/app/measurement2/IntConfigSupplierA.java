/*
 * Singleton ValueSupplier reading ConfigFacadeB's getPollIntervalMs(), cast to int and returned as
 * an Integer.
 */
package app.measurement2;

import app.proto.ConfigFacadeB;

public final class IntConfigSupplierA implements ValueSupplier {

    public static final ValueSupplier INSTANCE = new IntConfigSupplierA();

    @Override
    public final Object get() {
        return (int) ConfigFacadeB.INSTANCE.get().getPollIntervalMs();
    }
}
