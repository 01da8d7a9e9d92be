/*
 * Keeps one Mac per thread, because a Mac instance can't be shared across threads. Each one is
 * built on that thread's first get() from the algorithm name in config.g and the key in config.o,
 * and setup failures surface as IllegalStateException.
 */
package app.ads;

import java.security.GeneralSecurityException;
import java.security.Key;

import javax.crypto.Mac;

public final class ThreadLocalMac extends ThreadLocal {
    public final com.google.android.gms.internal.ads.e_2 config;

    public ThreadLocalMac(com.google.android.gms.internal.ads.e_2 config) {
        this.config = config;
    }

    @Override
    public final Object initialValue() {
        try {
            Mac mac = CipherRegistry.MAC.getInstance((String) config.g);
            mac.init((Key) config.o);
            return mac;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
