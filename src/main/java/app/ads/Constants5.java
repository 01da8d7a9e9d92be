/*
 * Holds one shared ka0 instance, built with the argument 1.
 */
package app.ads;

public final class Constants5
{
	public static final ka0 ONE = new ka0(1);
}
