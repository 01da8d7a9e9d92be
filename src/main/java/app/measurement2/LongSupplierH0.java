package app.measurement2;

import app.proto.ConfigFacadeB;

// Gives the current value of one measurement setting of Flags2 (read through the measurement settings).
public final class LongSupplierH0 implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new LongSupplierH0();

    @Override
    public final Object get() {
        // Reading a Flags2 field makes sure that class is initialized first.
        ConfigFlag<Long> flag = Flags2.shortTimeoutMs;
        return ConfigFacadeB.INSTANCE.get().getDailyWindowMs();
    }
}
