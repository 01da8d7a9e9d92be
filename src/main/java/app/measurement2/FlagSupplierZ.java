package app.measurement2;

import app.proto.ValueHolderD;

public final class FlagSupplierZ implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new FlagSupplierZ();

    @Override
    public final Object get() {
        // Reading a flag here makes sure Settings2 is initialized.
        ConfigFlag<Long> shortTimeout = Flags2.shortTimeoutMs;
        return ValueHolderD.INSTANCE.get().get();
    }

}
