/*
 * Holds one ConstantsSupplier, built with argument 0 when the class loads, for shared use.
 */
package app.ads;

public final class ConstantsHolder3 {
  public static final ConstantsSupplier instance = new ConstantsSupplier(0);
}
