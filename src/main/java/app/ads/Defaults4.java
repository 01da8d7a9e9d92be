/*
 * Holds one shared default ConfigSource, created with argument 0 when the class loads.
 */
package app.ads;

public final class Defaults4 {
    public static final ConfigSource DEFAULT = new ConfigSource(0);
}
