/*
 * Supplies the upload value on demand: every get() call re-fetches ConfigFacadeC.INSTANCE.get()
 * and returns its getUploadValue() result.
 */
package app.measurement2;

import app.proto.ConfigFacadeC;

public final class UploadLongFlag implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new UploadLongFlag();

    @Override
    public final Object get() {
        ConfigFlag<Long> timeout = Flags2.shortTimeoutMs;
        return ConfigFacadeC.INSTANCE.get().getUploadValue();
    }
}
