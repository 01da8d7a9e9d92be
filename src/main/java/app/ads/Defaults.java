/*
 * Holds one shared ProviderFactory2, created with argument 0 when the class initializes.
 */
package app.ads;

public final class Defaults {
  public static final ProviderFactory2 DEFAULT_INSTANCE =
      new ProviderFactory2(0);
}
