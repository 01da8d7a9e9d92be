/*
 * Shared ObjectFactory of type 0, so each get() call builds a new ExpiringCache.
 */
package app.bridge;

public final class FactoryHolder {
  public static final ObjectFactory FACTORY = new ObjectFactory(0);
}
