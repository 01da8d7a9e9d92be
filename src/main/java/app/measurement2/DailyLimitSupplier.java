package app.measurement2;

import app.proto.DailyLimitFlags;

public final class DailyLimitSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new DailyLimitSupplier();

    @Override
    public final Object get() {
        // Reading a Flags2 field makes sure that class is initialized first.
        ConfigFlag<Long> configParser = Flags2.shortTimeoutMs;
        return DailyLimitFlags.INSTANCE.supplier.get().value();
    }
}
