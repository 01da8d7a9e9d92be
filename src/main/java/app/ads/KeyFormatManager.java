/*
 * Describes one key type: it parses RawMacKey messages from bytes, builds MacPrimitive objects
 * through its factory, and creates new keys from RawMacKeyFormat. validateKey checks the version
 * against 0 and accepts only keys whose key value is exactly 64 bytes.
 */
package app.ads;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import common.TextFormat;
import app.ads.StringDecoder;

public final class KeyFormatManager extends KeyTypeInfo {
  public KeyFormatManager() {
    super(RawMacKey.class, new PrimitiveFactory[] { new MacPrimitiveFactory(MacPrimitive.class) });
  }

  @Override
  public final String getKeyType() {
    return StringDecoder.decode("");
  }

  @Override
  public final PrimitiveWrapper newKeyFactory() {
    return new KeyFactoryImpl(this, RawMacKeyFormat.class);
  }

  @Override
  public final Key2 parseKey(ByteString byteString) {
    return RawMacKey.parseFrom(byteString, ExtensionIndex.getGlobalInstance());
  }

  @Override
  public final com.google.android.gms.internal.ads.o1_2 keyMaterialType() {
    return com.google.android.gms.internal.ads.o1_2.o;
  }

  @Override
  public final void validateKey(Key2 key2) throws GeneralSecurityException {
    RawMacKey key = (RawMacKey)key2;
    // The version check runs before the length check, so a bad version is reported first.
    CipherParams.checkZeroRange(key.getVersion(), 0);
    if (key.getKeyValue().size() != 64) {
      int size = key.getKeyValue().size();
      // The message embeds the actual size; for example a 32-byte key is reported with 32.
      String message = TextFormat.format("", new StringBuilder(61), size, "");
      throw new InvalidKeyException(message);
    } 
  }
}
