/*
 * Returns ConfigFacadeB's getReadTimeoutMs() on each get(), narrowed to an int.
 */
package app.measurement2;

import app.proto.ConfigFacadeB;

public final class TimeoutIntFlag implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new TimeoutIntFlag();

    @Override
    public final Object get() {
        ConfigFlag<Long> timeout = Flags2.shortTimeoutMs;
        // Narrowing keeps the low 32 bits, so values outside the int range wrap.
        return (int) ConfigFacadeB.INSTANCE.get().getReadTimeoutMs();
    }
}
