package app.measurement2;

import app.proto.ConfigFacadeC;

/**
 * Supplies the value held by ConfigFacadeC's flag through one shared instance created when the
 * class initializes; the value is fetched again on each get call.
 */
public final class ObjectFlagSupplier implements ValueSupplier {
    public static final ValueSupplier instance;

    @Override
    public final Object get() {
        ConfigFlag<Long> shortTimeoutMs = Flags2.shortTimeoutMs;
        return ConfigFacadeC.instance.flag.get().get();
    }

    static {
        ObjectFlagSupplier objectFlagSupplier = new ObjectFlagSupplier();
        instance = objectFlagSupplier;
    }
}
