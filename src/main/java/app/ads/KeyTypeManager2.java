/*
 * Describes a composite key type that pairs a cipher key with a MAC key and yields SymmetricCipher
 * primitives. parseKey reads CompositeCipherKey bytes, and newKeyFactory creates keys from
 * CompositeCipherKeyFormat. validateKey checks the version against 0, then delegates each inner
 * key to its own manager's validation.
 */
package app.ads;

import java.security.GeneralSecurityException;

import app.ads.StringDecoder;

public final class KeyTypeManager2 extends KeyTypeInfo {
  public KeyTypeManager2() {
    super(CompositeCipherKey.class, new PrimitiveFactory[] { new CipherPrimitiveFactory(SymmetricCipher.class) });
  }

  @Override
  public final PrimitiveWrapper newKeyFactory() {
    return new KeyFactoryImpl(this, CompositeCipherKeyFormat.class);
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
  public final Key2 parseKey(ByteString byteString) {
    return CompositeCipherKey.parseFrom(byteString, ExtensionIndex.getGlobalInstance());
  }

  @Override
  public final void validateKey(Key2 key2) throws GeneralSecurityException {
    CompositeCipherKey key = (CompositeCipherKey)key2;
    CipherParams.checkZeroRange(key.getVersion(), 0);
    // The cipher part is validated before the MAC part, so a key with both parts invalid reports
    // the cipher error.
    new KeyManagerWrapper().validateKey(key.getCipherKey());
    new RsKeyManager().validateKey(key.getMacKey());
  }
}
