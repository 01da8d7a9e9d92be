/*
 * Singleton ValueSupplier returning SharedSupplier's getValueA() result as an Object for
 * ConfigFlag.
 */
package app.measurement2;

import app.proto.SharedSupplier;

public final class ConfigSupplierD implements ValueSupplier {

    public static final ValueSupplier INSTANCE = new ConfigSupplierD();

    @Override
    public final Object get() {
        return SharedSupplier.INSTANCE.get().getValueA();
    }
}
