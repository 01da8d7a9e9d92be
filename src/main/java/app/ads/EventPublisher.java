/*
 * Relays ad load callbacks to registered AdLoadListeners: start becomes a loaded action, notify
 * becomes a failure action wrapping the parcelable, and release is ignored.
 */
package app.ads;

import java.util.Set;

public final class EventPublisher extends ListenerRegistry<AdLoadListener> implements AdLoadCallback {
  public EventPublisher(Set<ListenerExecutorPair<AdLoadListener>> set) {
    super(set);
  }

  @Override
  public final void onStart() {
    notifyListeners(LoadedAction.INSTANCE);
  }

  @Override
  public final void onRelease(FailureDetails details) {}

  @Override
  public final void onNotify(AdParcelable parcelable) {
    notifyListeners(new FailureAction(parcelable, 0));
  }
}
