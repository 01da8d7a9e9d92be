/*
 * Holds one shared ConfigValue constant built with the argument 1.
 */
package app.ads;

public final class ConfigHolder3 {

  public static final ConfigValue DEFAULT_CONFIG = new ConfigValue(1);

}
