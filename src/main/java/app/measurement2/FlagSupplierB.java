package app.measurement2;

import app.proto.ConfigFacadeB;

public final class FlagSupplierB implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new FlagSupplierB();

    public FlagSupplierB() {
    }

    @Override
    public final Object get() {
        // Reading the field makes sure the flag registry is initialized first.
        ConfigFlag<Long> flag = Flags2.shortTimeoutMs;
        return ConfigFacadeB.INSTANCE.get().getStringFlagB();
    }
}
