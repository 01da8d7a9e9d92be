package app.measurement2;

import app.proto.ConfigFacadeB;

public final class ConfigLongSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new ConfigLongSupplier();

    @Override
    public final Object get() {
        // Reading a Flags2 field makes sure that class is initialized first.
        ConfigFlag<Long> configParser = Flags2.shortTimeoutMs;
        return ConfigFacadeB.INSTANCE.get().getFlushIntervalMs();
    }
}
