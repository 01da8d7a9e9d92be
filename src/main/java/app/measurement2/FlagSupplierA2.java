package app.measurement2;

import app.proto.ValueHolderT;

public final class FlagSupplierA2 implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new FlagSupplierA2();

    @Override
    public final Object get() {
        // Reading a flag here makes sure Settings2 is initialized.
        ConfigFlag<Long> shortTimeout = Flags2.shortTimeoutMs;
        return ValueHolderT.INSTANCE.get().getValue();
    }

}
