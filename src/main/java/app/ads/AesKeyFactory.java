/*
 * A cipher base class specialised only to create a new CipherInstance for each key and derived key
 * size it is asked for.
 */
package app.ads;

import java.security.InvalidKeyException;

public final class AesKeyFactory extends AeadPolyCipher {
    public AesKeyFactory(byte[] key) throws InvalidKeyException {
        super(key);
    }

    @Override
    public final com.google.android.gms.internal.ads.s1_2 createCipher(byte[] key, int derivedKeySize)
            throws InvalidKeyException {
        return new CipherInstance(key, derivedKeySize);
    }
}
