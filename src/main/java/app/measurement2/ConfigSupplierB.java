/*
 * Singleton ValueSupplier returning ConfigFacadeC's getValueG() result as an Object for
 * ConfigFlag.
 */
package app.measurement2;

import app.proto.ConfigFacadeC;

public final class ConfigSupplierB implements ValueSupplier {

    public static final ValueSupplier INSTANCE = new ConfigSupplierB();

    @Override
    public final Object get() {
        return ConfigFacadeC.INSTANCE.get().getValueG();
    }
}
