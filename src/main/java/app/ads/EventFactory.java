/*
 * Wraps an AdSignalCollector in a new ParamsListener of variant 1.
 */
package app.ads;

public final class EventFactory {
  public static ParamsListener create(AdSignalCollector adSignalCollector) {
    return new ParamsListener(adSignalCollector, 1);
  }
}
