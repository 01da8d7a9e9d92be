/*
 * Gives each thread its own Cipher, created lazily from the registry on that thread's first get. A
 * lookup failure is rethrown as an unchecked IllegalStateException.
 */
package app.ads;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class CipherThreadLocal2 extends ThreadLocal {
   @Override
   public final Object initialValue() {
      try {
         Cipher cipher = (Cipher)CipherRegistry.CIPHER.getInstance(Strings.StringDecoder.decode(""));
         return cipher;
      } catch (GeneralSecurityException e) {
         throw new IllegalStateException(e);
      }
   }
}
