/*
 * Supplies, through one shared INSTANCE, the value currently held by the shared FeatureFlags
 * instance.
 */
package app.measurement2;

import app.proto.FeatureFlags;

public final class FirstLongValueSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new FirstLongValueSupplier();

    @Override // app.measurement2.ValueSupplier
    public final Object get() {
        ConfigFlag<Long> flag = Flags2.shortTimeoutMs;
        return FeatureFlags.instance.get().getValue();
    }
}
