/*
 * Returns a javax.crypto.Mac for an algorithm name, taken from the given provider, or from the
 * default provider lookup when provider is null.
 */
package app.ads;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;

public final class MacFactory implements JcaFactory {
    public MacFactory(int i) {}

    @Override
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        return provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
    }
}
