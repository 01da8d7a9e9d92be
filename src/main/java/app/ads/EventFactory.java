package app.ads;

public final class EventFactory implements vp1<ParamsListener> {
  public static ParamsListener create(AdSignalCollector adSignalCollector) {
    return new ParamsListener(adSignalCollector, 1);
  }
}
