package app.measurement2;

import app.proto.IntConfigFlags;

public final class IntConfigSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new IntConfigSupplier();

    @Override
    public final Object get() {
        // Reading a Flags2 field makes sure that class is initialized first.
        ConfigFlag<Long> configParser = Flags2.shortTimeoutMs;
        return (int)IntConfigFlags.INSTANCE.supplier.get().value();
    }
}
