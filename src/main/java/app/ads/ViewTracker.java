/*
 * Keeps one TrackedView for each View, registers itself as that tracker's touch handler, and
 * forwards each touch event to its own listeners. trackView creates and registers a tracker the
 * first time it sees a View, then sets the tracker's throttle interval on every call: from a flag
 * value when the settings and a feature flag are both on, otherwise from
 * TrackedView.DEFAULT_INTERVAL.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.annotation.concurrent.GuardedBy;

import display.Throttle;

public final class ViewTracker
  extends ListenerRegistry<TouchHandler>
  implements TouchHandler
{
  @GuardedBy("this")
  public final Map<View, TrackedView> trackedViews = new WeakHashMap<>(1);
  public final Context context;
  public final AdConfig2 settings;
  
  public ViewTracker(Context context, Set<ListenerExecutorPair<TouchHandler>> listeners, AdConfig2 settings)
  {
    super(listeners);
    this.context = context;
    this.settings = settings;
  }
  
  @Override
  public final synchronized void onEvent(TouchEvent event)
  {
    // Wraps the event in a Callback4 and delivers it to every registered listener.
    notifyListeners(new Callback4(event));
  }
  
  public final synchronized void trackView(View view)
  {
    TrackedView trackedView = this.trackedViews.get(view);
    if (trackedView == null)
    {
      // A new tracker gets this object as a listener and state 3 before it is stored, so later
      // calls for the same View reuse it and only reset its interval.
      trackedView = new TrackedView(this.context, view);
      trackedView.listeners.add(this);
      trackedView.setState(3);
      this.trackedViews.put(view, trackedView);
    }
    // A configured interval replaces the default one when the feature is on.
    if ((this.settings.enabled) && (FeatureFlags.instance.store.get(Flags.flagSetting92).booleanValue()))
    {
      long configured = FeatureFlags.instance.store.get(Flags.longSetting91).longValue();
      Throttle limiter = trackedView.limiter;
      // The interval is written under the throttle's own lock while the lock on this object is
      // also held, so lock order here is this object first, then the throttle.
      synchronized (limiter.lock)
      {
        limiter.minInterval = configured;
        return;
      }
    }
    Throttle limiter = trackedView.limiter;
    long interval = TrackedView.DEFAULT_INTERVAL;
    synchronized (limiter.lock)
    {
      limiter.minInterval = interval;
      return;
    }
  }
}
