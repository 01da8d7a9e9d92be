package app.ads;

/** Marks the key as visible and records an impression once the event reports it. */
public final class ResultHandler implements TouchHandler {
  public final NativeAdTracker owner;
  public final String key;

  public ResultHandler(NativeAdTracker adReporter, String key) {
    this.owner = adReporter;
    this.key = key;
  }

  @Override
  public final void onEvent(TouchEvent event) {
    if (event.active) {
      owner.viewVisibility.put(key, Boolean.TRUE);
      owner.recordImpression(
          owner.currentAd.getAdView(),
          owner.currentAd.getClickableViews(),
          owner.currentAd.getImageViews(),
          true);
    }
  }
}
