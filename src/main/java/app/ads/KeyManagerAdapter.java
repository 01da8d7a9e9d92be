/*
 * Key manager with two configurations chosen by variant. For variant 1 the constructor registers
 * ProtoProfileMessage keys with a factory for ByteTransform2; for any other variant it registers
 * KeyMessage2 keys with a factory for SymmetricCipher. Each override switches on variant, treating
 * 0 as the KeyMessage2 case and every other value as the ProtoProfileMessage case, to parse,
 * validate and pick the factory returned by newKeyFactory.
 */
package app.ads;

import java.security.GeneralSecurityException;
import app.ads.StringDecoder;

public final class KeyManagerAdapter extends KeyTypeInfo {
  public final int variant;

  /**
   * Accepts params only when getFlags is between 10 and 16 inclusive: 10 and 16 pass, while 9 and
   * 17 throw.
   */
  public static void validateKeySize(
      ProtoMessage3 params) throws GeneralSecurityException {
    if (params.getFlags() < 10) {
      throw new GeneralSecurityException(StringDecoder.decode(""));
    }

    if (params.getFlags() > 16) {
      throw new GeneralSecurityException(StringDecoder.decode(""));
    }
  }

  public KeyManagerAdapter(int variant) {
    super(
        variant != 1 ? KeyMessage2.class : ProtoProfileMessage.class,
        new PrimitiveFactory[] {
          variant != 1 ? new KeyFactory3(SymmetricCipher.class) : new KeyFactoryAdapter(ByteTransform2.class)
        });
    this.variant = variant;
  }

  @Override
  public final String getKeyType() {
    switch (this.variant) {
      case 0:
        return StringDecoder.decode("");
      default:
        return StringDecoder.decode("");
    }
  }

  @Override
  public final com.google.android.gms.internal.ads.o1_2 keyMaterialType() {
    switch (this.variant) {
      case 0:
        return com.google.android.gms.internal.ads.o1_2.o;
      default:
        return com.google.android.gms.internal.ads.o1_2.o;
    }
  }

  @Override
  public final Key2 parseKey(ByteString serializedKey) {
  switch (this.variant) {
      case 0:
        return KeyMessage2.parseFrom(serializedKey, ExtensionIndex.EMPTY);
      default:
        return ProtoProfileMessage.parseFrom(serializedKey, ExtensionIndex.EMPTY);
    }
  }

  /**
   * The cast must match the variant's key class, so passing the other kind of key fails with
   * ClassCastException.
   */
  @Override
  public final void validateKey(Key2 key)
      throws GeneralSecurityException {
        switch (this.variant) {
          case 0:
              KeyMessage2 cipherKey = (KeyMessage2) key;
              CipherParams.checkZeroRange(cipherKey.getVersion(), 0);
              CipherParams.validateKeySize(cipherKey.getKeyValue().size());
              return;
            default:
            ProtoProfileMessage ad = (ProtoProfileMessage) key;
              CipherParams.checkZeroRange(ad.getFlags(), 0);
              // The key bytes must be exactly 32 long; any other size, such as 16 or 31, is
              // rejected before the config is checked.
              if (ad.getKey().size() != 32) {
                throw new GeneralSecurityException(StringDecoder.decode(""));
              }
              validateKeySize(ad.getConfig());
        }
  }

  @Override
  public final PrimitiveWrapper newKeyFactory() {
    switch (this.variant) {
      case 0:
        return new EcKeyManager(this, FlagsProto.class);
      default:
        return new KeyTypeManager5(ProtoMessage2.class);
    }
  }
}
