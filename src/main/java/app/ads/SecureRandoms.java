/*
 * Supplies random bytes from a SecureRandom kept per thread, so threads do not share a generator
 * instance.
 */
package app.ads;

import java.security.SecureRandom;

/** Service to provide secure random bytes. */
public final class SecureRandoms {
  public static final ThreadLocal<SecureRandom> RANDOM = new SecureRandomHolder();

  /**
   * Returns a new array of size bytes. Size 0 gives an empty array, and a negative size throws
   * NegativeArraySizeException.
   */
  public static byte[] randomBytes(int size) {
    byte[] rand = new byte[size];
    RANDOM.get().nextBytes(rand);
    return rand;
  }
}
