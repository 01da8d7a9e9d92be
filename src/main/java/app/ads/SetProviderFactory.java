package app.ads;

import android.content.Context;

import app.util.Checks;

import java.util.Set;

/**
 * One provider class with thirteen roles chosen by kind. Most roles build a new object around the
 * delegate's value. Kinds 6 and 11 ignore the delegate and use the cached executor. Kinds 4 and 7
 * treat the delegate as a config or context module.
 */
public final class SetProviderFactory implements Provider2 {
   public final Provider2<Set<ListenerExecutorPair<MessageListener2>>> delegate;
   /**
    * Kinds 0 to 11 have their own branch. Kind 12 and any other value fall to the default.
    */
   public final int kind;

   @Override
   public final Object get() {
      Object result;
      switch(this.kind) {
      case 0:
         // Kinds 0 to 2 require the delegate to be a SetProvider3, or the cast throws
         // ClassCastException.
         result = new ListenerDispatcher(((SetProvider3)this.delegate).get());
         break;
      case 1:
         result = new ContextEventHandler(((SetProvider3)this.delegate).get());
         break;
      case 2:
         result = new BundleEventPublisher(((SetProvider3)this.delegate).get());
         break;
      case 3:
         result = new ListenerExecutorPair<>((VisibilityListener)this.delegate.get(), ExecutorHolder2.mainExecutor);
         break;
      case 4:
         // Picks one of two constants depending on whether the config's assetFileIdentifier equals
         // 3.
         result = ((ConfigProvider)(Object)this.delegate).getConfig().options.assetFileIdentifier == 3 ? com.google.android.gms.internal.ads.i_2.y : com.google.android.gms.internal.ads.i_2.u;
         Checks.requireNonNull(result);
         break;
      case 5:
         result = new ConfigLookupSource((ConfigLookup)this.delegate.get());
         break;
      case 6:
         TaskExecutor2 cacheExecutor = ExecutorHolder2.cachedExecutor;
         Checks.requireNonNull(cacheExecutor);
         result = new RemoteConfigCache(cacheExecutor);
         break;
      case 7:
         Context context = ((ContextModule)(Object)this.delegate).getContext();
         result = new ShakeDetector2(context);
         break;
      case 8:
         // The delegate's value is stored as a single entry in a new params bundle.
         String value = (String)(Object)this.delegate.get();
         ParamsBundle bundle = new ParamsBundle();
         bundle.params.put(Strings.StringDecoder.decode(""), value);
         result = bundle;
         break;
      case 9:
         result = new AdEventRelay((EventBus)this.delegate.get());
         break;
      case 10:
         result = new BundleSignalProvider((SignalBundle)this.delegate.get());
         break;
      case 11:
         TaskExecutor2 signalExecutor = ExecutorHolder2.cachedExecutor;
         Checks.requireNonNull(signalExecutor);
         result = new SignalProvider(signalExecutor);
         break;
      default:
         // Kind 12 and any unmatched kind build a keyset signal source.
         result = new KeysetSignalSource((KeysetHolder)this.delegate.get());
      }

      return result;
   }

   public SetProviderFactory(Provider2 delegate, int kind) {
      this.kind = kind;
      switch(kind) {
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
         this.delegate = delegate;
         break;
      default:
         this.delegate = delegate;
      }

   }
}
