package app.measurement2;

import app.proto.ConfigFacadeB;

public final class SessionTimeoutSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new SessionTimeoutSupplier();

    @Override
    public final Object get() {
        // Reading a Flags2 field makes sure that class is initialized first.
        ConfigFlag<Long> configParser = Flags2.shortTimeoutMs;
        return ConfigFacadeB.INSTANCE.get().getIdleTimeoutMs();
    }
}
