package app.ads;

import java.security.GeneralSecurityException;
import java.security.Provider;

/** Gets a JCA engine (Cipher, Mac, KeyFactory...) for an algorithm, from the given provider or the default one. */
public interface JcaFactory {
    Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException;
}
