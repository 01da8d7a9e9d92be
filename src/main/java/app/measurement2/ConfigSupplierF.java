/*
 * Singleton ValueSupplier returning FlagProvider's isEnabled() result as an Object for ConfigFlag.
 */
package app.measurement2;

import app.proto.FlagProvider;

public final class ConfigSupplierF implements ValueSupplier {

    public static final ValueSupplier INSTANCE = new ConfigSupplierF();

    @Override
    public final Object get() {
        return FlagProvider.INSTANCE.get().isEnabled();
    }
}
