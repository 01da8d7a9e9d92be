package app.measurement2;

import app.proto.ConfigFacadeA;

/**
 * Supplies ConfigFacadeA's current value, boxed as an Object, through one shared instance created
 * when the class initializes.
 */
public final class LongFlagSupplier implements ValueSupplier {
    public static final ValueSupplier instance;

    @Override
    public final Object get() {
        ConfigFlag<Long> shortTimeoutMs = Flags2.shortTimeoutMs;
        return ConfigFacadeA.instance.get().getValue();
    }

    static {
        LongFlagSupplier longFlagSupplier = new LongFlagSupplier();
        instance = longFlagSupplier;
    }
}
