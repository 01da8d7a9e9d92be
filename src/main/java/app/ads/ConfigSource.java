/*
 * Declares a single method that supplies an AdSession3 configuration.
 */
package app.ads;

public interface ConfigSource {
  AdSession3 getConfig();
}
