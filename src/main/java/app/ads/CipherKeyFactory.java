package app.ads;

import java.security.GeneralSecurityException;

import javax.crypto.spec.SecretKeySpec;

import app.ads.StringDecoder;
import app.ads.le1;
import app.ads.mi1;

/** Creates a primitive from key data; {@link #dummy} selects which kind of key is expected. */
public final class CipherKeyFactory extends
    le1 {

  public CipherKeyFactory(Class primitiveClass, int dummy) {
    super(primitiveClass);
    this.dummy = dummy;
  }

  @Override
  public final Object a(Object serializedKey)
      throws GeneralSecurityException {
    switch (dummy) {
      case 0:
        KeyMessage2 key = (KeyMessage2) serializedKey;
        return new AesGcmCipher(
            key.getValue().toBytes());
      default:
        mi1 key2 = (mi1) serializedKey;
        com.google.android.gms.internal.ads.n1_2 format = key2.w().getAlgorithm();
        byte[] macKeyValue = key2.x().toBytes();
        SecretKeySpec macKeySpec =
            new SecretKeySpec(macKeyValue, StringDecoder.decode(""));
        int tagSize = key2.w().getTagSize();
        com.google.android.gms.internal.ads.n1_2 firstFormat = com.google.android.gms.internal.ads.n1_2.g;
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
