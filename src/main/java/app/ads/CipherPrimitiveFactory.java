package app.ads;

import java.security.GeneralSecurityException;

/** Makes the encrypt-then-MAC cipher of a {@link CompositeCipherKey}: AES-CTR, then a MAC over the data and ciphertext. */
public final class CipherPrimitiveFactory extends PrimitiveFactory {
    public CipherPrimitiveFactory(Class primitiveClass) {
        super(primitiveClass);
    }

    @Override
    public final Object getPrimitive(Object key) throws GeneralSecurityException {
        CompositeCipherKey compositeKey = (CompositeCipherKey) key;
        EncryptedKeyMessage cipherKey = compositeKey.getCipherKey();
        RawCipher cipher = new AesGcmCipher2(cipherKey.getKeyBytes().toByteArray(), cipherKey.getParams().getBitField());
        ByteTransform2 mac = (ByteTransform2) new CipherKeyFactory(ByteTransform2.class, 1).getPrimitive(compositeKey.getMacKey());
        return new MacWithLength(cipher, mac);
    }
}
