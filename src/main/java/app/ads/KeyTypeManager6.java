/*
 * Describes one key type. Keys are KeysetMessage values parsed from bytes with the global
 * extension index, and the single registered factory produces SymmetricCipher primitives.
 */
package app.ads;

import app.ads.StringDecoder;

import java.security.GeneralSecurityException;

public final class KeyTypeManager6 extends KeyTypeInfo {
    public KeyTypeManager6() {
        super(KeysetMessage.class, new PrimitiveFactory[]{new CipherPrimitiveProvider(SymmetricCipher.class)});
    }

    @Override
    public final com.google.android.gms.internal.ads.o1_2 keyMaterialType() {
        return com.google.android.gms.internal.ads.o1_2.r;
    }

    @Override
    public final Key2 parseKey(ByteString bytes) {
        return KeysetMessage.parseFrom(bytes, ExtensionIndex.getGlobalInstance());
    }

    @Override
    public final void validateKey(Key2 key) throws GeneralSecurityException {
        // Validation passes the key's flags to CipherParams.checkZeroRange with 0; a rejection
        // surfaces as GeneralSecurityException.
        CipherParams.checkZeroRange(((KeysetMessage) key).getFlags(), 0);
    }

    @Override
    public final PrimitiveWrapper newKeyFactory() {
        // New keys come from an EcKeyManager bound to this manager and to AdSignalMessage.
        return new EcKeyManager(this, AdSignalMessage.class);
    }

    @Override
    public final String getKeyType() {
        return StringDecoder.decode("");
    }
}
