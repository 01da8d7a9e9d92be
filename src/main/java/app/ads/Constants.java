/*
 * Holds one shared ProviderFactory built with argument 1.
 */
package app.ads;

public final class Constants {
	public static final ProviderFactory DEFAULT = new ProviderFactory(1);
}
