/*
 * Builds a primitive from a serialized key, with the dummy field choosing how that key is read.
 * With 0 the key must be a KeyMessage2 whose key bytes feed a GcmCipher; with any other value it
 * must be an EncryptedKeyset, whose primary key id bytes become a SecretKeySpec and whose
 * algorithm's ordinal selects the wrapper.
 */
package app.ads;

import java.security.GeneralSecurityException;

import javax.crypto.spec.SecretKeySpec;

import app.ads.StringDecoder;

/** Creates a primitive from key data; {@link #dummy} selects which kind of key is expected. */
public final class CipherKeyFactory extends
    PrimitiveFactory {

  /**
   * Since dummy is final, one factory always takes the same branch.
   */
  public CipherKeyFactory(Class primitiveClass, int dummy) {
    super(primitiveClass);
    this.dummy = dummy;
  }

  @Override
  public final Object getPrimitive(Object serializedKey)
      throws GeneralSecurityException {
    switch (dummy) {
      case 0:
        // Passing a key of the other kind for the chosen branch throws ClassCastException.
        KeyMessage2 key = (KeyMessage2) serializedKey;
        return new GcmCipher(
            key.getKeyValue().toByteArray());
      default:
        EncryptedKeyset key2 = (EncryptedKeyset) serializedKey;
        com.google.android.gms.internal.ads.n1_2 format = key2.getKeyData().getAlgorithm();
        byte[] macKeyValue = key2.getPrimaryKeyIdBytes().toByteArray();
        SecretKeySpec macKeySpec =
            new SecretKeySpec(macKeyValue, StringDecoder.decode(""));
        // The tag size is read once and handed to whichever wrapper is built below.
        int tagSize = key2.getKeyData().getTagSize();
        com.google.android.gms.internal.ads.n1_2 firstFormat = com.google.android.gms.internal.ads.n1_2.g;
        // Ordinals 1 to 5 each return a PrimitiveWrapper3 around the MAC key spec and tag size;
        // ordinal 0 or anything above 5 throws GeneralSecurityException.
        switch (format.ordinal()) {
          case 1:
            return new PrimitiveWrapper3(
                new com.google.android.gms.internal.ads.e_2(
                    StringDecoder.decode(""),
                    macKeySpec),
                tagSize);
          case 2:
            return new PrimitiveWrapper3(
                new com.google.android.gms.internal.ads.e_2(
                    StringDecoder.decode(""),
                    macKeySpec),
                tagSize);
          case 3:
            return new PrimitiveWrapper3(
                new com.google.android.gms.internal.ads.e_2(
                    StringDecoder.decode(""),
                    macKeySpec),
                tagSize);
          case 4:
            return new PrimitiveWrapper3(
                new com.google.android.gms.internal.ads.e_2(
                    StringDecoder.decode(""),
                    macKeySpec),
                tagSize);
          case 5:
            return new PrimitiveWrapper3(
                new com.google.android.gms.internal.ads.e_2(StringDecoder.decode(""), macKeySpec),
                tagSize);
          default:
            throw new GeneralSecurityException(StringDecoder.decode(""));
        }
    }
  }

  public final int dummy;

}
