/*
 * Builds an AesGcmCipher2 from an EncryptedKeyMessage's raw key bytes and the bit field of its
 * params; any other key type fails the cast with ClassCastException.
 */
package app.ads;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public final class PrivateToPublicKeyManager extends PrimitiveFactory {
   public PrivateToPublicKeyManager(Class keyClass) {
      super(keyClass);
   }

   @Override
   public final Object getPrimitive(Object key) throws java.security.GeneralSecurityException {
      EncryptedKeyMessage keyMessage = (EncryptedKeyMessage)key;
      return new AesGcmCipher2(keyMessage.getKeyBytes().toByteArray(), keyMessage.getParams().getBitField());
   }
}
