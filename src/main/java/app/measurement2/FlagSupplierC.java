package app.measurement2;

import app.proto.ConfigFacadeA;

public final class FlagSupplierC implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new FlagSupplierC();

    public FlagSupplierC() {
    }

    @Override
    public final Object get() {
        // Reading the field makes sure the flag registry is initialized first.
        ConfigFlag<Long> flag = Flags2.shortTimeoutMs;
        return ConfigFacadeA.instance.supplier.get().getStringValue();
    }
}
