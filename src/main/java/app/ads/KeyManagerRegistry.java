/*
 * Returns the first registered KeyProvider whose isSupported is true, scanning a shared list in
 * insertion order. The keyType argument only feeds the error message.
 */
package app.ads;

import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ads.StringDecoder;

public final class KeyManagerRegistry {
    public static KeyProvider findKeyManager(String keyType) {
        Iterator<KeyProvider> iterator = registry.iterator();

        KeyProvider keyManager;
        // An empty registry, or one with no supported provider, ends in the
        // GeneralSecurityException below.
        do {
            if (!iterator.hasNext()) {
                String value = String.valueOf(keyType);
                String prefix = StringDecoder.decode("");
                // String.valueOf turns a null keyType into "null", so the message can still be
                // built.
                String msg = value.length() != 0 ? prefix.concat(value) : new String(prefix);
                // the checked exception escapes although the method declares none
                throw sneakyThrow(new GeneralSecurityException(msg));
            }

            keyManager = iterator.next();
        } while (!keyManager.isSupported());

        return keyManager;
    }

    /**
     * Copy-on-write lets lookups iterate while other threads add providers, each iterator seeing a
     * snapshot.
     */
    public static final CopyOnWriteArrayList<KeyProvider> registry = new CopyOnWriteArrayList<>();

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
