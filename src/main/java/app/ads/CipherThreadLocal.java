/*
 * Gives each thread its own cipher from CipherRegistry.CIPHER, created lazily on that thread's
 * first get.
 */
package app.ads;

import java.security.GeneralSecurityException;

import app.ads.StringDecoder;

public final class CipherThreadLocal extends ThreadLocal {
   public final int mode;

   public CipherThreadLocal(int mode) {
      this.mode = mode;
   }

   @Override
   public final Object initialValue() {
      // mode chooses which transformation name is requested.
      switch(this.mode) {
      case 0:
         try {
            return CipherRegistry.CIPHER.getInstance(StringDecoder.decode(""));
         } catch (GeneralSecurityException e) {
            // The checked GeneralSecurityException is rethrown unchecked, so a failure surfaces
            // from get.
            throw new IllegalStateException(e);
         }
      default:
         try {
            return CipherRegistry.CIPHER.getInstance(StringDecoder.decode(""));
         } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
         }
      }
   }
}
