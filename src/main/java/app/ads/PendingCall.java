/*
 * Callable whose behaviour is picked by kind, set by whichever constructor built it, so one type
 * can run four unrelated jobs on an executor. arg1 and arg2 hold that job's inputs, and their
 * types are cast back in call according to kind. Kind 0 fans a value out to callbacks, kind 1
 * merges saved bytes into a builder, kind 2 wraps a store and key into a named function holder,
 * and kind 3 updates a user record only when consent allows it.
 */
package app.ads;

import com.google.android.gms.common.internal.Preconditions;

import app.ads.StringDecoder;
import loaders.ConfigFunction;
import app.measurement2.ConnectionManager2;
import app.measurement2.AppMetadata;
import app.measurement2.ConsentState;
import app.measurement2.EventProcessor;
import app.proto.ProxyFunctionHolder;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class PendingCall implements Callable {
   
   public final int kind;
   public final Object arg1;
   public final Object arg2;

   public PendingCall(List task, Object result) {
      this.kind = 0;
      this.arg1 = task;
      this.arg2 = result;
   }

   /**
    * The order is swapped here: the metadata goes in arg1 and the processor in arg2, matching the
    * casts in the default branch.
    */
   public PendingCall(EventProcessor arg1, AppMetadata arg2) {
      this.kind = 3;
      this.arg2 = arg1;
      this.arg1 = arg2;
   }

   public PendingCall(ConnectionManager2 arg1, String arg2) {
      this.kind = 2;
      this.arg1 = arg1;
      this.arg2 = arg2;
   }

   public PendingCall(DexModuleLoader arg1, MessageBuilder4 arg2) {
      this.kind = 1;
      this.arg1 = arg1;
      this.arg2 = arg2;
   }

   @Override
   public final Object call() throws InterruptedException, ExecutionException {
      String result = null;
      switch (kind) {
      case 0: {
         List tasks = (List) this.arg1;
         Object value = this.arg2;
         // Each get blocks until that future finishes; a failure propagates as ExecutionException
         // and later callbacks are skipped.
         for (ExecutableFuture future : (List<ExecutableFuture>) tasks) {
            // A null result is skipped rather than called.
            Callback5 callback = (Callback5) future.get();
            if (callback != null) {
               callback.accept(value);
            }
         }
         return value;
      }
      case 1: {
         Future keyTask = ((DexModuleLoader) this.arg1).keyTask;
         if (keyTask != null) {
            // Waits for the key task before reading session; its result is not used.
            keyTask.get();
         }
         SerializedMessage session = ((DexModuleLoader) this.arg1).session;
         if (session != null) {
            try {
               // Locks the builder so another thread holding the same lock cannot see a
               // half-merged state.
               synchronized ((MessageBuilder4) this.arg2) {
                  MessageBuilder2 builder = (MessageBuilder4) this.arg2;
                  byte[] bytes = session.toBytes();
                  ExtensionIndex registry = ExtensionIndex.getGlobalInstance();
                  builder.mergeFrom(bytes, 0, bytes.length, registry);
               }
            } catch (AdIoException | NullPointerException e) {
               // a failed merge leaves the builder as it was
            }
         }
         return null;
      }
      case 2: {
         ConnectionManager2 store = (ConnectionManager2) this.arg1;
         String key = (String) this.arg2;
         ConfigFunction function = new ConfigFunction(store, key);
         String name = StringDecoder.decode("");
         // Nothing runs yet; the returned holder pairs a decoded name with a ConfigFunction over
         // the given store and key.
         return new ProxyFunctionHolder(name, function);
      }
      default: {
         EventProcessor processor = (EventProcessor) this.arg2;
         String appId = ((AppMetadata) this.arg1).appId;
         // A null appId throws NullPointerException before any lookup.
         Preconditions.checkNotNull(appId);
         // Both the cached entry for this app and the consent parsed from the metadata variant
         // must be granted; if either is not, a warning is logged and null returned.
         if (processor.getCachedEntry(appId).isGranted()
               && ConsentState.parse(((AppMetadata) this.arg1).variant).isGranted()) {
            result = processor.updateUserRecord((AppMetadata) this.arg1).getIdentifier();
         } else {
            processor.getLogger().warn.log(StringDecoder.decode(""));
         }
         return result;
      }
      }
   }

}
