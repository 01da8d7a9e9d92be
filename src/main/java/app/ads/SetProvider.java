/*
 * Each get builds a new ListenerHolder around the set from the wrapped provider.
 */
package app.ads;

import java.util.Set;

public final class SetProvider implements Provider2 {
   public final Provider2<Set<ListenerExecutorPair<Callback2>>> provider;

   public SetProvider(Provider2<Set<ListenerExecutorPair<Callback2>>> provider) {
      this.provider = provider;
   }

   @Override
   public final Object get() {
      // The provider must be a SetProvider3; any other type throws ClassCastException here.
      Set listeners = ((SetProvider3)this.provider).get();
      return new ListenerHolder(listeners);
   }
}
