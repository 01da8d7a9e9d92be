/*
 * Passes all ten listener sets to AdEventsBase and also keeps the overlay set for itself.
 * dispatchEvents calls notifyListeners on that set with onOverlayEvent.
 */
package app.ads;

public final class OverlayAdEvents extends AdEventsBase {
  public final OverlayListenerSet overlayListeners;

  public OverlayAdEvents(ClickListenerSet clickListeners, AdListenerSet adListeners, Provider3 provider,
                         LoadListenerSet loadListeners, CloseListenerSet closeListeners, VideoListenerSet videoListeners,
                         RewardListenerSet rewardListeners, AppEventListenerSet appEventListeners,
                         ListenerRegistry listenerRegistry, OverlayListenerSet overlayListeners) {
    super(clickListeners, adListeners, provider, loadListeners, closeListeners, videoListeners, rewardListeners,
            appEventListeners, listenerRegistry, overlayListeners);
    this.overlayListeners = overlayListeners;
  }

  @Override
  public final void dispatchEvents() {
    overlayListeners.notifyListeners(OverlayListener::onOverlayEvent);
  }
}
