/*
 * Maps one byte array to another, possibly throwing GeneralSecurityException.
 */
package app.ads;

import java.security.GeneralSecurityException;

public interface ByteTransform2 {
  byte[] transform(byte[] input) throws GeneralSecurityException;
}
