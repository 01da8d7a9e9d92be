/*
 * Primitive that transforms bytes together with associated data, reporting failures as
 * GeneralSecurityException.
 */
package app.ads;

import java.security.GeneralSecurityException;

public interface SymmetricCipher {
  byte[] transform(byte[] input, byte[] associatedData) throws GeneralSecurityException;
}
