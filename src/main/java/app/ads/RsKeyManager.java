/*
 * Handles one key type: it parses serialized keys, validates them with their parameters and builds
 * its primitive through a single CipherKeyFactory. validateKey passes the key's primary key id to
 * CipherParams.checkZeroRange and requires at least 16 key bytes. It then hands the key data to
 * validateParams, which bounds the tag size by the chosen algorithm.
 */
package app.ads;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

/** Key manager of the MAC keys ({@link EncryptedKeyset}: version, hash and tag size, key bytes). */
public final class RsKeyManager extends KeyTypeInfo {
    public RsKeyManager() {
        super(EncryptedKeyset.class, new PrimitiveFactory[]{new CipherKeyFactory(ByteTransform2.class, 1)});
    }

    // The tag must be at least 10 bytes and at most the hash's output.
    public static void validateParams(KeyDataMessage params) throws GeneralSecurityException {
        int tagSize = params.getTagSize();
        // Ten bytes is the floor for every algorithm, so a tag size of 8 fails here before the
        // algorithm is even looked at.
        if (tagSize < 10) {
            throw new GeneralSecurityException(StringDecoder.decode(""));
        }
        int maxTagSize;
        // Each known algorithm sets its own ceiling; any other value is rejected outright.
        switch (params.getAlgorithm()) {
            case o:
                maxTagSize = 20;
                break;
            case p:
                maxTagSize = 48;
                break;
            case q:
                maxTagSize = 32;
                break;
            case r:
                maxTagSize = 64;
                break;
            case s:
                maxTagSize = 28;
                break;
            default:
                throw new GeneralSecurityException(StringDecoder.decode(""));
        }
        // Example: a tag size of 24 passes for the cases with a ceiling of 32, 48 or 64, but fails
        // for those with 20 and 28.
        if (tagSize > maxTagSize) {
            throw new GeneralSecurityException(StringDecoder.decode(""));
        }
    }

    @Override
    public final String getKeyType() {
        return StringDecoder.decode("");
    }

    @Override
    public final com.google.android.gms.internal.ads.o1_2 keyMaterialType() {
        return com.google.android.gms.internal.ads.o1_2.o;
    }

    @Override
    public final Key2 parseKey(ByteString serializedKey) {
        return EncryptedKeyset.parseFrom(serializedKey, ExtensionIndex.EMPTY);
    }

    @Override
    public final void validateKey(Key2 key) throws GeneralSecurityException {
        EncryptedKeyset macKey = (EncryptedKeyset) key;
        CipherParams.checkZeroRange(macKey.getPrimaryKeyId(), 0);
        // A short key is rejected before its parameters are checked, so a key that is both short
        // and badly configured reports the length error.
        if (macKey.getPrimaryKeyIdBytes().size() < 16) {
            throw new InvalidAlgorithmParameterException(StringDecoder.decode(""));
        }
        validateParams(macKey.getKeyData());
    }

    @Override
    public final PrimitiveWrapper newKeyFactory() {
        return new TypedKeyManager(this, KeysetMessage2.class);
    }
}
