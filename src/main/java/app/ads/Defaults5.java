/*
 * Holds one shared ConfigSource instance, created with argument 1 when the class loads.
 */
package app.ads;

public final class Defaults5 {
	public static final ConfigSource defaultPolicy = new ConfigSource(1);
}
