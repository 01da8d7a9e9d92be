/*
 * Supplies the value from UploadConfigFacade.INSTANCE's supplier, fetching the supplied object and
 * then calling its get() on every call.
 */
package app.measurement2;

import app.proto.UploadConfigFacade;

public final class UploadIntervalSupplier implements ValueSupplier {
    public static final ValueSupplier instance = new UploadIntervalSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = Flags2.shortTimeoutMs;
        return UploadConfigFacade.INSTANCE.supplier.get().get();
    }
}
