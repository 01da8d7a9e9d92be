/*
 * Singleton ValueSupplier returning ConfigFacadeB's getCacheExpiryMs() result as an Object, with
 * no cast.
 */
package app.measurement2;

import app.proto.ConfigFacadeB;

public final class LongConfigSupplier implements ValueSupplier {

    public static final ValueSupplier INSTANCE = new LongConfigSupplier();

    @Override
    public final Object get() {
        return ConfigFacadeB.INSTANCE.get().getCacheExpiryMs();
    }
}
