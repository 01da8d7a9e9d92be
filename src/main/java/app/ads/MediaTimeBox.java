/*
 * Calls a reflective target once across all instances, caches the Long it returns in a static
 * field, and writes that value into the shared message builder's instance. The unlocked null check
 * skips locking once the value is cached.
 */
package app.ads;

import java.lang.reflect.InvocationTargetException;

import text.StringCodec;

public final class MediaTimeBox extends TimedMethodTask {
    public static volatile Long cachedValue;
    public static final Object lock = new Object();

    public MediaTimeBox(DexModuleLoader dexModuleLoader, MessageBuilder4 messageBuilder4, int i) {
        super(dexModuleLoader, StringCodec.decode(""), StringCodec.decode(""), messageBuilder4, i, 44);
    }

    @Override
    public final void invoke() throws IllegalAccessException, InvocationTargetException {

        // The value is resolved once through reflection and then shared
        if (cachedValue == null) {
            Object lockObject = MediaTimeBox.lock;
            synchronized (lockObject) {
                // The value is checked again under the lock, so only one thread makes the
                // reflective call.
                if (MediaTimeBox.cachedValue == null) {
                    // Passing null invokes the target as a static method; a non-Long result makes
                    // the cast throw.
                    MediaTimeBox.cachedValue = (Long) this.target.invoke(null);
                }
            }
        }
        Object obj = this.parameters;
        // Locking the builder serializes this copy-and-write with other code that holds the same
        // lock.
        synchronized (obj) {
            MessageBuilder2 messageBuilder = this.parameters;
            long j = cachedValue;
            // A built instance is copied before it is modified
            if (messageBuilder.isBuilt) {
                // The copy is made before isBuilt is cleared, so setValue changes the builder's
                // own instance.
                messageBuilder.ensureOwnInstance();
                messageBuilder.isBuilt = false;
            }
            BoxWriter.setValue((BoxWriter) messageBuilder.instance, j);
        }
    }
}
