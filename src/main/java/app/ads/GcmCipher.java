package app.ads;

import app.util.ParseUtils;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import app.ads.StringDecoder;

/** Authenticated encryption in GCM mode. */
public final class GcmCipher implements SymmetricCipher {
  public final SecretKey key;
  private static final int IV_SIZE_IN_BYTES = 12;
  private static final int TAG_SIZE_IN_BYTES = 16;

  public static final ThreadLocal<Cipher> CIPHER = new CipherThreadLocal(0);

  public GcmCipher(byte[] key) 
      throws InvalidAlgorithmParameterException {
    CipherParams.validateKeySize(key.length);
    this.key = new SecretKeySpec(key, StringDecoder.decode(""));
  }

  /**
   * Encrypts bytes in GCM mode.
   *
   * <p>
   * A fresh IV is generated each time.
   *
   * @param plaintext in bytes
   * @param aad - if not empty, added as the Authenticated Additional Data
   * @return data (byte[]) containing the IV, the ciphertext and the tag.
   *      See comment in the method body for more details.
   * @throws GeneralSecurityException if key or outputSize issues occur
   */
  @Override
  public final byte[] transform(
      final byte[] plaintext, final byte[] aad) throws GeneralSecurityException {
    // Check that the combined size of IV, ciphertext and tag does not exceed the maximum array size.
    if (plaintext.length > Integer.MAX_VALUE - TAG_SIZE_IN_BYTES - IV_SIZE_IN_BYTES) {
      throw new GeneralSecurityException(StringDecoder.decode(""));
    }
    // The format of the returned ciphertext buffer is as follows.
    // 0 ------- 12 ------------- ? ------------- ? + 16
    // |    iv     |   ciphertext   |     tag       |
    byte[] ciphertext = new byte[IV_SIZE_IN_BYTES + plaintext.length + TAG_SIZE_IN_BYTES];
    byte[] iv = SecureRandoms.randomBytes(IV_SIZE_IN_BYTES);
    System.arraycopy(iv /* src */, 0 /* srcPos */,
        ciphertext /* dest */, 0 /* destPos */,
        IV_SIZE_IN_BYTES /* length */);
    AlgorithmParameterSpec params;
    try {
      Class.forName(StringDecoder.decode(""));
      params =
          new GCMParameterSpec(
              /* tLen= */ TAG_SIZE_IN_BYTES * 8, iv, /* offset= */ 0, iv.length);
    } catch (ClassNotFoundException e) {
      // Without that class, an IV spec is used where supported.
      if (!ParseUtils.isClassAvailable()) {
        throw new GeneralSecurityException(StringDecoder.decode(""));
      }
      params = new IvParameterSpec(iv, /* offset= */ 0, iv.length);
    }
    CIPHER.get().init(Cipher.ENCRYPT_MODE, key, params);
    if (aad.length != 0) {
      CIPHER.get().updateAAD(aad);
    }
    // Encrypts |plaintext|.
    int written = CIPHER.get().doFinal(
        plaintext,
        /* inputOffset= */ 0,
        plaintext.length,
        ciphertext,
        /* outputOffset= */ IV_SIZE_IN_BYTES);
    if (written != plaintext.length + TAG_SIZE_IN_BYTES) {
      throw new GeneralSecurityException(
          String.format(StringDecoder.decode(""), TAG_SIZE_IN_BYTES, written - plaintext.length));
    }
    return ciphertext;
  }
}
