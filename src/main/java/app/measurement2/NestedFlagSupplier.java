package app.measurement2;

import app.proto.HolderSupplier;

public final class NestedFlagSupplier implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new NestedFlagSupplier();

    @Override
    public final Object get() {
        // Reading a flag here makes sure Settings2 is initialized.
        ConfigFlag<Long> shortTimeout = Flags2.shortTimeoutMs;
        return HolderSupplier.INSTANCE.supplier.get().get();
    }

}
