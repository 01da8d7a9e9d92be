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
   public final Object getPrimitive(Object key) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
      EncryptedKeyMessage keyMessage = (EncryptedKeyMessage)key;
      return new KeyedPrimitive(keyMessage.getKeyBytes().toByteArray(), keyMessage.getParams().getValue());
   }
}
