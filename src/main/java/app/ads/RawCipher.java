package app.ads;

import java.security.GeneralSecurityException;

/** A cipher without authentication: its output holds what decrypting it needs (such as the IV) and the ciphertext. */
public interface RawCipher {
    byte[] encrypt(byte[] plaintext) throws GeneralSecurityException;
}
