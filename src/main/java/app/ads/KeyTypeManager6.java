package app.ads;

import app.ads.StringDecoder;

import java.security.GeneralSecurityException;

public final class KeyTypeManager6 extends KeyTypeInfo {
    public KeyTypeManager6() {
        super(KeysetMessage.class, new PrimitiveProvider[]{new CipherPrimitiveProvider(SymmetricCipher.class)});
    }

    @Override
    public final com.google.android.gms.internal.ads.o1_2 getOutputType() {
        return com.google.android.gms.internal.ads.o1_2.r;
    }

    @Override
    public final ProtoPayload deriveKey(ByteString bytes) {
        return KeysetMessage.parseFrom(bytes, ExtensionIndex.getGlobalInstance());
    }

    @Override
    public final void validateKey(ProtoPayload key) throws GeneralSecurityException {
        CipherParams.checkZeroRange(((KeysetMessage) key).getFlags(), 0);
    }

    @Override
    public final KeyFactoryBase newKeyFactory() {
        return new FormatKeyFactory(this, AdSignalMessage.class);
    }

    @Override
    public final String getKeyTypeName() {
        return StringDecoder.decode("");
    }
}
