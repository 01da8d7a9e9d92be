/*
 * Singleton ValueSupplier returning ConfigFacadeC's getValueA() result as an Object for
 * ConfigFlag.
 */
package app.measurement2;

import app.proto.ConfigFacadeC;

public final class ConfigSupplierE implements ValueSupplier {

    public static final ValueSupplier INSTANCE = new ConfigSupplierE();

    @Override
    public final Object get() {
        return ConfigFacadeC.INSTANCE.get().getValueA();
    }
}
