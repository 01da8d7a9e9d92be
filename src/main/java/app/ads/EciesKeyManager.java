/*
 * Describes one key type to the KeyTypeInfo base. It parses serialized KeyWrapper keys with the
 * global ExtensionIndex, checks each key's version, and registers a ProtoExtractor for
 * SymmetricCipher in the constructor. newKeyFactory wraps this manager together with NamedMessage
 * as a TypedKeyManager.
 */
package app.ads;

import app.ads.StringDecoder;

import java.security.GeneralSecurityException;

public final class EciesKeyManager extends KeyTypeInfo {
    @Override
    public final String getKeyType() {
        return StringDecoder.decode("");
    }

    @Override
    public final com.google.android.gms.internal.ads.o1_2 keyMaterialType() {
        return com.google.android.gms.internal.ads.o1_2.r;
    }

    public EciesKeyManager() {
        super(KeyWrapper.class, new PrimitiveFactory[]{new ProtoExtractor(SymmetricCipher.class)});
    }

    @Override
    public final void validateKey(Key2 key2) throws GeneralSecurityException {
        // checkZeroRange is given the key's version and 0, and validateKey is declared to throw
        // GeneralSecurityException.
        CipherParams.checkZeroRange(((KeyWrapper) key2).getVersion(), 0);
    }

    @Override
    public final Key2 parseKey(ByteString byteChunk) {
        return KeyWrapper.parseFrom(byteChunk, ExtensionIndex.getGlobalInstance());
    }

    @Override
    public final PrimitiveWrapper newKeyFactory() {
        return new TypedKeyManager(this, NamedMessage.class);
    }
}
