/*
 * Gives each thread its own Cipher from CipherRegistry, created on that thread's first get(); a
 * lookup failure surfaces as IllegalStateException.
 */
package app.ads;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import strings.Strings;

public final class CipherThreadLocal4 extends ThreadLocal {

  @Override
  public final Object initialValue() {
    try {
      return (Cipher) CipherRegistry.CIPHER.getInstance(Strings.get(""));
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }
}
