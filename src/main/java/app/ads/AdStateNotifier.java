package app.ads;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Notifies its listeners at most once, when the flag is on, the config is in a matching state and
 * the schedule's major value is 3.
 */
public final class AdStateNotifier extends ListenerRegistry<ResultCallback4>
    implements AdCloseListener, Resettable {
  public final AdConfig2 config;
  public final AtomicBoolean loadAttempted = new AtomicBoolean();

  public AdStateNotifier(
      Set<ListenerExecutorPair<ResultCallback4>> listeners,
      AdConfig2 c) {
    super(listeners);
    this.config = c;
  }

  @Override
  public final void onEvent() {
    if (config.version == 1) {
      sendIfEnabled();
    }
  }

  public final void sendIfEnabled() {
    if (FeatureFlags.instance.store.get(Flags.flagSetting289) && loadAttempted.compareAndSet(
        false, true)) {
      ParcelHeader adInfo = config.schedule;
      if (adInfo != null && adInfo.major == 3) {
        notifyListeners(new MultiTypeTask(this));
      }
    }
  }

  @Override
  public final void onPause() {
    switch (this.config.version) {
      case 2:
      case 5:
      case 4:
      case 6:
        sendIfEnabled();
        break;
      default:
        break;
    }
  }
}
