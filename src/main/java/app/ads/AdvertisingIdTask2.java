/*
 * Invokes a reflected method once per process and caches its Long result in a static field. Each
 * invoke then writes that value into the shared SignalsBuilder.
 */
package app.ads;

import java.lang.reflect.InvocationTargetException;

public final class AdvertisingIdTask2 extends TimedMethodTask {
    public static final Object lock = new Object();
    public static volatile Long cachedAdvertisingId;

    public AdvertisingIdTask2(DexModuleLoader dexModuleLoader, MessageBuilder4 param, int i) {
        super(dexModuleLoader, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""), param, i, 33);
    }

    @Override
    public final void invoke() throws IllegalAccessException, InvocationTargetException {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside the lock stops concurrent first calls from invoking the method
        // twice.
        if (cachedAdvertisingId == null) {
            Object sync = lock;
            synchronized (sync) {
                if (cachedAdvertisingId == null) {
                    // The null receiver means the reflected method is static.
                    cachedAdvertisingId = (Long) this.method.invoke(null);
                }
            }
        }
        synchronized (this.parameters) {
            SignalsBuilder builder = this.parameters;
            long value = cachedAdvertisingId;
            // A builder already marked built goes through copyOnWrite before the write and is then
            // marked unbuilt.
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            ClientSignals.setLongField((ClientSignals) builder.instance, value);
        }
    }
}
