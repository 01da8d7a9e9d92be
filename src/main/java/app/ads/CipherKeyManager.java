package app.ads;

import java.security.GeneralSecurityException;

import app.text.Strings;

public final class CipherKeyManager extends KeyTypeInfo {
    public CipherKeyManager() {
        super(CipherKey.class, new PrimitiveFactory[]{new CipherFactory(SymmetricCipher.class)});
    }

    @Override
    public final com.google.android.gms.internal.ads.o1_2 keyMaterialType() {
        return com.google.android.gms.internal.ads.o1_2.o;
    }

    @Override
    public final Key2 parseKey(ByteString byteString) {
        return CipherKey.parseFrom(byteString, ExtensionIndex.EMPTY);
    }

    @Override
    public final void validateKey(Key2 message) throws GeneralSecurityException {
        CipherKey key = (CipherKey) message;
        Validators.validateVersion(key.getVersion(), 0);
        // The key material must be exactly 32 bytes long
        if (key.getKeyValue().h() != 32) {
            throw new GeneralSecurityException(Strings.decode(""));
        }
    }

    @Override
    public final PrimitiveWrapper newKeyFactory() {
        return new CipherKeyFactory(this, CipherKeyFormat.class);
    }

    @Override
    public final String getKeyType() {
        return Strings.decode("");
    }
}
