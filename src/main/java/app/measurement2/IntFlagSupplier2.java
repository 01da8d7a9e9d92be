package app.measurement2;

import app.proto.ConfigFacadeB;

public final class IntFlagSupplier2 implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new IntFlagSupplier2();

    @Override
    public final Object get() {
        // Reading a flag here makes sure Settings2 is initialized.
        ConfigFlag<Long> shortTimeout = Flags2.shortTimeoutMs;
        return ((Long) ConfigFacadeB.INSTANCE.get().getMaxRetries()).intValue();
    }

}
