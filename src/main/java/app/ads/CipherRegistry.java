/*
 * Keeps one shared lookup for each kind of JCA engine. getInstance always passes a null provider,
 * so the CIPHER and KEY_FACTORY lambdas take their plain getInstance(algorithm) branch.
 */
package app.ads;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;
import javax.crypto.Mac;

/** The JCA engines the crypto classes get by algorithm name, one factory for each kind of engine. */
public final class CipherRegistry<T> {
    public static final CipherRegistry<Cipher> CIPHER = new CipherRegistry<>(
            (algorithm, provider) -> provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider));
    public static final CipherRegistry<Mac> MAC = new CipherRegistry<>(new MacFactory(0));
    public static final CipherRegistry<KeyPairGenerator> KEY_PAIR_GENERATOR = new CipherRegistry<>(new ChunkedLogger(0));
    public static final CipherRegistry<KeyFactory> KEY_FACTORY = new CipherRegistry<>(
            (algorithm, provider) -> provider == null ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, provider));

    public final JcaFactory factory;

    public CipherRegistry(JcaFactory factory) {
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public T getInstance(String algorithm) throws GeneralSecurityException {
        // The cast is unchecked, so the caller gets whatever type this registry's factory returns.
        return (T) factory.getInstance(algorithm, null);
    }
}
