package app.ads;

import app.ads.StringDecoder;

import java.security.GeneralSecurityException;

public final class EciesKeyManager extends KeyTypeInfo {
    @Override
    public final String getKeyTypeName() {
        return StringDecoder.decode("");
    }

    @Override
    public final com.google.android.gms.internal.ads.o1_2 getVariant() {
        return com.google.android.gms.internal.ads.o1_2.r;
    }

    public EciesKeyManager() {
        super(EciesKeyMessage.class, new KeyPrimitiveFactory[]{new PrimitiveFactory(SymmetricCipher.class)});
    }

    @Override
    public final void validateKey(Key2 key2) throws GeneralSecurityException {
        ECComponents.checkZeroRange(((EciesKeyMessage) key2).getVersion(), 0);
    }

    @Override
    public final Key2 createKey(ByteString byteChunk) {
        return EciesKeyMessage.parseFrom(byteChunk, ExtensionIndex.getGlobalInstance());
    }

    @Override
    public final KeyFactoryBase getKeyFactory() {
        return new TypedKeyManager(this, NamedMessage.class);
    }
}
