/*
 * Returns a configuration value on demand: every get() call fetches the current SyncFlags instance
 * and returns its sample() result.
 */
package app.measurement2;

import app.proto.SyncFlags;

public final class SampleFlagSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new SampleFlagSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = Flags2.shortTimeoutMs;
        SyncFlags syncFlags = SyncFlags.INSTANCE;
        return syncFlags.get().sample();
    }
}
