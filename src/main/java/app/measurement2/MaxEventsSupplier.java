package app.measurement2;

import app.proto.LazyInstanceSupplier;

public final class MaxEventsSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new MaxEventsSupplier();

    @Override
    public final Object get() {
        // Reading a Flags2 field makes sure that class is initialized first.
        ConfigFlag<Long> configParser = Flags2.shortTimeoutMs;
        return LazyInstanceSupplier.INSTANCE.supplier.get().value();
    }
}
