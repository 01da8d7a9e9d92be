/*
 * Holds one ObjectSupplier, built with argument 2 when the class loads, for shared use.
 */
package app.ads;

public final class SharedFactories {
  public static final ObjectSupplier factory = new ObjectSupplier(2);
}
