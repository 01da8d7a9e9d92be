/*
 * Abstract registry component whose subclasses supply a native ad tracker as their config.
 */
package app.ads;

public abstract class AbstractConfigHolder extends ComponentRegistry {

  public abstract NativeAdTracker getConfig();
}
