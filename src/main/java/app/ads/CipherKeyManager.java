/*
 * Key manager for RequestOptions keys: it parses serialized key material, validates it, and
 * supplies a factory that builds SymmetricCipher primitives through HmacKeyFactory. Validation
 * first passes the key's bit field and 0 to CipherParams.checkZeroRange, then checks the payload
 * length.
 */
package app.ads;

import java.security.GeneralSecurityException;

import app.text.Strings;

public final class CipherKeyManager extends KeyTypeInfo {
    public CipherKeyManager() {
        super(RequestOptions.class, new PrimitiveFactory[]{new HmacKeyFactory(SymmetricCipher.class)});
    }

    @Override
    public final com.google.android.gms.internal.ads.o1_2 keyMaterialType() {
        return com.google.android.gms.internal.ads.o1_2.o;
    }

    @Override
    public final Key2 parseKey(ByteString byteString) {
        return RequestOptions.parseFrom(byteString, ExtensionIndex.EMPTY);
    }

    @Override
    public final void validateKey(Key2 message) throws GeneralSecurityException {
        RequestOptions key = (RequestOptions) message;
        CipherParams.checkZeroRange(key.getBitField(), 0);
        // The key material must be exactly 32 bytes long
        if (key.getPayload().size() != 32) {
            throw new GeneralSecurityException(Strings.decode(""));
        }
    }

    @Override
    public final PrimitiveWrapper newKeyFactory() {
        return new KeyTypeManager3(this, ParsedConfigMessage.class);
    }

    @Override
    public final String getKeyType() {
        return Strings.decode("");
    }
}
