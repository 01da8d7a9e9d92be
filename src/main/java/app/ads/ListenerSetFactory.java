/*
 * Wraps the full-screen callback listener set from the given provider in a new ListenerSet2 on
 * every get() call.
 */
package app.ads;

import java.util.Set;

import ads.AdManager;

public final class ListenerSetFactory implements Provider2 {
  public final Provider2<Set<ListenerExecutorPair<AdManager.FullScreenCallback>>> provider;

  public ListenerSetFactory(Provider2<Set<ListenerExecutorPair<AdManager.FullScreenCallback>>> moduleProvider) {
    this.provider = moduleProvider;
  }

  @Override
  public final Object get() {
    // Throws ClassCastException unless the provider is a SetProvider3.
    Set listeners = ((SetProvider3) provider).get();
    return new ListenerSet2(listeners);
  }
}
