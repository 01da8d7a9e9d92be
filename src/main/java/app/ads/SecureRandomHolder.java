/*
 * Gives each thread its own SecureRandom, created on first use and made to draw one long so it
 * seeds itself before the thread gets it.
 */
package app.ads;

import java.security.SecureRandom;

public final class SecureRandomHolder
  extends ThreadLocal
{
  @Override
  public final Object initialValue()
  {
    SecureRandom random = new SecureRandom();
    random.nextLong();
    return random;
  }
}
