/*
 * Makes a new CacheImpl on each get(), using the context read from its provider after casting that
 * provider to ContextModule.
 */
package app.ads;

import android.content.Context;

public final class CacheFactory implements Provider2 {
   public final Provider2<Context> contextProvider;

   public CacheFactory(Provider2<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      // The cast throws ClassCastException when the injected provider is not a ContextModule.
      Context context = ((ContextModule) this.contextProvider).getContext();
      return new CacheImpl(context);
   }
}
