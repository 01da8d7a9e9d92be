/*
 * Supplies the client value on demand: every get() call re-fetches ConfigFacadeA.INSTANCE.get()
 * and returns its getClientValue() result.
 */
package app.measurement2;

import app.proto.ConfigFacadeA;

public final class ClientLongFlag implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new ClientLongFlag();

    @Override
    public final Object get() {
        ConfigFlag<Long> timeout = Flags2.shortTimeoutMs;
        return ConfigFacadeA.INSTANCE.get().getClientValue();
    }
}
