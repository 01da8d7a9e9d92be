/*
 * Supplies the value read from RemoteServiceHolder's current instance through getValue(), returned
 * without any cast or conversion.
 */
package app.measurement2;

import app.proto.RemoteServiceHolder;

public final class RemoteLongSupplierA implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new RemoteLongSupplierA();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = Flags2.shortTimeoutMs;
        return RemoteServiceHolder.INSTANCE.get().getValue();
    }
}
