/*
 * Gives each thread its own Cipher, created on first access from CipherRegistry.CIPHER, because a
 * Cipher object holds per-operation state.
 */
package app.ads;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import app.ads.StringDecoder;

public final class CipherThreadLocal3 extends ThreadLocal {
    @Override
    public final Object initialValue() {
        try {
            return (Cipher) CipherRegistry.CIPHER.getInstance(StringDecoder.decode(""));
        } catch (GeneralSecurityException e) {
            // initialValue cannot throw checked exceptions, so the failure is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
