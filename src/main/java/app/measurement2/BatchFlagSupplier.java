/*
 * Returns a configuration value on demand: every get() call reads the current source of
 * UploadFlags.INSTANCE and returns its batch() result.
 */
package app.measurement2;

import app.proto.UploadFlags;

public final class BatchFlagSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new BatchFlagSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = Flags2.shortTimeoutMs;
        UploadFlags flags = UploadFlags.INSTANCE;
        return flags.source.get().batch();
    }
}
