/*
 * Accumulates message extras into one shared Bundle and tells registered listeners each time a
 * message arrives.
 */
package app.ads;

import android.os.Bundle;

import java.util.Set;

public final class BundleEventPublisher extends ListenerRegistry<ExtrasListener> implements MessageListener2 {
  public final Bundle extras = new Bundle();
  
  public BundleEventPublisher(Set<ListenerExecutorPair<ExtrasListener>> set) {
    super(set);
  }
  
  @Override
  public final synchronized void onMessage(String name, Bundle bundle) {
    // Merges rather than replaces, so later keys overwrite earlier ones; synchronization keeps the
    // merge and the notify together.
    extras.putAll(bundle);
    notifyListeners(ExtrasListener::onExtrasUpdated);
  }
}
