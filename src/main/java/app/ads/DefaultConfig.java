/*
 * Holds one shared ConfigOption built with the value 1.
 */
package app.ads;

public final class DefaultConfig {
	public static final ConfigOption defaultSettings = new ConfigOption(1);
}
