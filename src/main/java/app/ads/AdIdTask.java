/*
 * Looks up an ad id by reflectively invoking the method prepared by TimedMethodTask and writes it
 * into the shared SignalBuilder's message. The invoked result is cached for the whole process in
 * cachedAdId using double-checked locking. The reflective call therefore runs again only while the
 * cache is still null, and a null result leaves it empty for a later retry.
 */
package app.ads;

import java.lang.reflect.InvocationTargetException;

import app.ads.StringDecoder;

public final class AdIdTask extends TimedMethodTask
{
    /**
     * Monitor that guards the one-time fill of cachedAdId.
     */
    public static final Object lock;
    /**
     * Volatile, so the unlocked null check in invoke sees a value published inside the lock.
     */
    public static volatile String cachedAdId;
    
    public AdIdTask(final DexModuleLoader dexModuleLoader, final MessageBuilder4 messageBuilder4, final int n) {
        super(dexModuleLoader, StringDecoder.decode(""), StringDecoder.decode(""), messageBuilder4, n, 1);
    }
    
    @Override
    public final void invoke() throws IllegalAccessException, InvocationTargetException {
        final SignalBuilder parameters = this.parameters;
        final String s = StringDecoder.decode("");
        // When the message was already built, copyOnWrite swaps in a fresh instance before the
        // write. A message handed out earlier is then not changed. The decoded default is written
        // before the lookup, so the field is already set if invoke throws.
        if (parameters.isBuilt) {
            parameters.copyOnWrite();
            parameters.isBuilt = false;
        }
        SignalMessage.setAdId((SignalMessage)parameters.instance, s);
        if (AdIdTask.cachedAdId == null) {
            synchronized (AdIdTask.lock) {
                if (AdIdTask.cachedAdId == null) {
                    AdIdTask.cachedAdId = (String)this.method.invoke(null);
                }
            }
        }
        // The final copy-and-set runs while holding the builder's own monitor.
        synchronized (this.parameters) {
            final SignalBuilder builder = this.parameters;
            final String adId = AdIdTask.cachedAdId;
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            SignalMessage.setAdId((SignalMessage)builder.instance, adId);
        }
    }
    
    static {
        lock = new Object();
    }
}
