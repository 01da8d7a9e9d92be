/*
 * Event value pairing a name with a tracker config and ad data, all fixed at construction.
 */
package app.ads;

public final class ConfigEntry extends BaseEvent {
  public final String name;

  public final NativeAdTracker config;

  public final NativeAdData options;

  /** Constructs a new config entry. */
  public ConfigEntry(String name, NativeAdTracker config, NativeAdData options) {
    this.name = name;
    this.config = config;
    this.options = options;
  }
}
