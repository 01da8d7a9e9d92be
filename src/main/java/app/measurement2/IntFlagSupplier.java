package app.measurement2;

import app.proto.ConfigFacadeB;

/**
 * Supplies a configuration value read from ConfigFacadeB, cast to int and boxed, through one
 * shared instance created when the class initializes.
 */
public final class IntFlagSupplier implements ValueSupplier {
    public static final ValueSupplier instance;

    @Override
    public final Object get() {
        ConfigFlag<Long> shortTimeoutMs = Flags2.shortTimeoutMs;
        return (int) ConfigFacadeB.INSTANCE.get().getMaxRetriesCount();
    }

    static {
        IntFlagSupplier intFlagSupplier = new IntFlagSupplier();
        instance = intFlagSupplier;
    }
}
