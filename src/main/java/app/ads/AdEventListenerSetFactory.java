/*
 * Wraps the listener set from the given provider in a new AdEventListenerSet on every get() call.
 */
package app.ads;

import java.util.Set;

public final class AdEventListenerSetFactory implements Provider2 {
  public final Provider2<Set<ListenerExecutorPair<AdEventListener3>>> provider;

  public AdEventListenerSetFactory(Provider2<Set<ListenerExecutorPair<AdEventListener3>>> moduleProvider) {
    this.provider = moduleProvider;
  }

  @Override
  public final Object get() {
    // Fails with ClassCastException unless the provider is a SetProvider3.
    Set listeners = ((SetProvider3) provider).get();
    return new AdEventListenerSet(listeners);
  }
}
