package app.measurement2;

import app.proto.BatchSizeFlags;

public final class BatchSizeSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new BatchSizeSupplier();

    @Override
    public final Object get() {
        // Reading a Flags2 field makes sure that class is initialized first.
        ConfigFlag<Long> configParser = Flags2.shortTimeoutMs;
        return BatchSizeFlags.INSTANCE.flags().batchSize();
    }
}
