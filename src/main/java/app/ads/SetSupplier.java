/*
 * On each get, wraps the set from another provider in a new AdListenerSet. The provider must be a
 * SetFactory, or the cast fails.
 */
package app.ads;

import java.util.Set;

public final class SetSupplier implements Provider2 {
  public final Provider2<Set<ListenerExecutorPair<Item>>> provider;

  @Override
  public final Object get() {
    final Set set = ((SetFactory) provider).get();
    return new AdListenerSet(set);
  }

  public SetSupplier(final Provider2<Set<ListenerExecutorPair<Item>>> provider) {
    this.provider = provider;
  }
}
