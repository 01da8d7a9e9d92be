/*
 * Passes its key to the AeadPolyCipher base, whose constructor may reject it with
 * InvalidKeyException, and makes a new CipherEngine on each createCipher call from the given key
 * and tag size.
 */
package app.ads;

import java.security.InvalidKeyException;

public final class AesCmacFactory extends AeadPolyCipher
{
    public AesCmacFactory(byte[] key) throws InvalidKeyException
    {
        super(key);
    }
    
    @Override
    public final com.google.android.gms.internal.ads.s1_2 createCipher(byte[] key, int tagSize) throws InvalidKeyException
    {
        return new CipherEngine(key, tagSize);
    }
}
