/*
 * Supplies the sampling value on demand: every get() call re-fetches ProviderHolder.INSTANCE.get()
 * and returns its getSamplingValue() result.
 */
package app.measurement2;

import app.proto.ProviderHolder;

public final class SamplingLongFlag implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new SamplingLongFlag();

    @Override
    public final Object get() {
        ConfigFlag<Long> timeout = Flags2.shortTimeoutMs;
        return ProviderHolder.INSTANCE.get().getSamplingValue();
    }
}
