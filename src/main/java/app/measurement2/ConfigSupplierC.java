/*
 * Singleton ValueSupplier returning what LazyHolder's provider yields, as an Object for
 * ConfigFlag.
 */
package app.measurement2;

import app.proto.LazyHolder;

public final class ConfigSupplierC implements ValueSupplier {

    public static final ValueSupplier INSTANCE = new ConfigSupplierC();

    @Override
    public final Object get() {
        return LazyHolder.INSTANCE.provider.get().get();
    }
}
