/*
 * One provider class serving five roles, chosen by the constructor through the get field. Roles 0
 * and 1 pair the provided trigger or handler holder with the main executor, and role 0 wraps the
 * pair in a singleton set. Role 2 returns the data source's context after calling provide on the
 * module. Role 3 pairs a native ad loader with the direct executor. Role 4 pairs an app info
 * collector with the main executor.
 */
package app.ads;

import android.content.Context;

import app.util.Checks;

import java.util.Collections;
import java.util.Set;

public final class ProviderFactory4 implements Provider2 {
   /**
    * Holds the role code. Each constructor fixes it: trigger 0, handler 1, data source 2, native
    * ad 3 and app info 4.
    */
   public final int get;
   public final Object source;
   public final Provider2 provider;

   public ProviderFactory4(NativeAdModule source, Provider2 provider) {
      this.get = 3;
      this.source = source;
      this.provider = provider;
   }

   @Override
   public final Object get() {
      switch(this.get) {
      case 0:
         ConditionalTrigger trigger = (ConditionalTrigger) this.provider.get();
         // Collections.singleton gives an immutable one-element set.
         Set<ListenerExecutorPair<ConditionalTrigger>> set = Collections.singleton(new ListenerExecutorPair<>(trigger, ExecutorHolder2.mainExecutor));
         Checks.requireNonNull(set);
         return set;
      case 1:
         HandlerHolder holder = (HandlerHolder)this.provider.get();
         return new ListenerExecutorPair<>(holder, ExecutorHolder2.mainExecutor);
      case 2:
         AppDataSource dataSource = (AppDataSource)this.source;
         ((ContextModule)(Object)this.provider).provide();
         Context context = dataSource.context;
         Checks.requireNonNull(context);
         return context;
      case 3:
         return new ListenerExecutorPair<>((NativeAdLoader)this.provider.get(), ExecutorHolder2.directExecutor);
      default:
         return new ListenerExecutorPair<>((AppInfoCollector)this.provider.get(), ExecutorHolder2.mainExecutor);
      }
   }

   public ProviderFactory4(TriggerModule source, Provider2 provider) {
      this.get = 0;
      this.source = source;
      this.provider = provider;
   }

   public ProviderFactory4(AppDataSource source, Provider2 provider) {
      this.get = 2;
      this.source = source;
      this.provider = provider;
   }

   public ProviderFactory4(AppInfoModule source, Provider2 provider) {
      this.get = 4;
      this.source = source;
      this.provider = provider;
   }

   public ProviderFactory4(v4.HandlerModule source, Provider2 provider) {
      this.get = 1;
      this.source = source;
      this.provider = provider;
   }
}
