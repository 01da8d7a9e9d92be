package app.measurement2;

import app.proto.ConfigFacadeB;

public final class LongFlagSupplierL implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new LongFlagSupplierL();

    @Override
    public final Object get() {
        // Reading a flag here makes sure Settings2 is initialized.
        ConfigFlag<Long> shortTimeout = Flags2.shortTimeoutMs;
        return ConfigFacadeB.INSTANCE.get().getFourWeeksMs();
    }

}
