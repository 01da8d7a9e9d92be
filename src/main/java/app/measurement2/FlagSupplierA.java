package app.measurement2;

import app.proto.ConfigFacadeB;

public final class FlagSupplierA implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new FlagSupplierA();

    public FlagSupplierA() {
    }

    @Override
    public final Object get() {
        // Reading the field makes sure the flag registry is initialized first.
        ConfigFlag<Long> flag = Flags2.shortTimeoutMs;
        return ConfigFacadeB.INSTANCE.get().getHalfHourMs();
    }
}
