/*
 * Manages one key type whose keys parse as BytesMessage and yield a SymmetricCipher through a
 * single PublicKeyFactory. validateKey rejects keys of the wrong length, and newKeyFactory hands
 * key creation to ParsedMessageFactory.
 */
package app.ads;

import java.security.GeneralSecurityException;
import strings.Strings;

/** Key manager for {@link BytesMessage} keys whose key value is 32 bytes long. */
public final class KeyManagerV1 extends KeyTypeInfo {

  public KeyManagerV1() {
    super(
        BytesMessage.class,
        new PrimitiveFactory[] {new PublicKeyFactory(SymmetricCipher.class)});
  }

  @Override
  public com.google.android.gms.internal.ads.o1_2 keyMaterialType() {
    return com.google.android.gms.internal.ads.o1_2.o;
  }

  @Override
  public Key2 parseKey(ByteString byteString) {
    return BytesMessage.parseFrom(byteString, ExtensionIndex.getGlobalInstance());
  }

  @Override
  public void validateKey(Key2 key) throws GeneralSecurityException {
    BytesMessage casted = (BytesMessage) key;
    // The bits field goes through CipherParams before the key length is examined.
    CipherParams.checkZeroRange(casted.getBits(), 0);
    // Only exactly 32 key bytes pass; a 16-byte key throws GeneralSecurityException.
    if (casted.getKey().size() != 32) {
      throw new GeneralSecurityException(Strings.decode(""));
    }
  }

  @Override
  public PrimitiveWrapper newKeyFactory() {
    return new ParsedMessageFactory(this, ParsedMessage.class);
  }

  @Override
  public String getKeyType() {
    return Strings.decode("");
  }
}
