/*
 * Key type manager for PrivateKeyMessage keys. The superclass gets the key class plus a
 * KeyFactoryAdapter over KeyClass. parseKey decodes bytes with an empty extension registry, and
 * newKeyFactory returns an EcKeyManager for CurveKeyFormat formats. validateKey throws
 * GeneralSecurityException for keys that fail its checks.
 */
package app.ads;

import java.security.GeneralSecurityException;

import app.ads.StringDecoder;

public final class KeyManagerFactory extends KeyTypeManager4<PrivateKeyMessage, DeviceConfig> {

    public KeyManagerFactory() {
        super(PrivateKeyMessage.class, new KeyFactoryAdapter(KeyClass.class));
    }

    @Override
    public final com.google.android.gms.internal.ads.o1_2 keyMaterialType() {
        return com.google.android.gms.internal.ads.o1_2.p;
    }

    @Override
    public final PrimitiveWrapper newKeyFactory() {
        return new EcKeyManager(this, CurveKeyFormat.class);
    }

    @Override
    public final Key2 parseKey(ByteString bytes) {
        return PrivateKeyMessage.parseFrom(bytes, ExtensionIndex.EMPTY);
    }

    @Override
    public final String getKeyType() {
        return StringDecoder.decode("");
    }

    @Override
    public final void validateKey(Key2 key) throws GeneralSecurityException {
        PrivateKeyMessage keyFormat = (PrivateKeyMessage) key;
        boolean empty;
        // An empty key value is rejected first, so the version and public-key header checks run
        // only on keys that carry material.
        if (keyFormat.getKeyValue().size() == 0) {
            empty = true;
        } else empty = false;
        if (empty) throw new GeneralSecurityException(StringDecoder.decode(""));
        CipherParams.checkZeroRange(keyFormat.getVersion(), 0);
        FileUtils.checkKeyEnabled(keyFormat.getPublicKey().getHeader());
    }
}
