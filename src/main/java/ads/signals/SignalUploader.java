/*
 * Sends an identifier, a flag and the package name through a provider task, then passes the
 * response to RemoteConfigUpdater on the main executor. A call is dropped without running its
 * callback when it comes under five seconds after the last accepted one, when the last value is
 * still fresh, when context is null, or when both ids are empty.
 */
package ads.signals;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.h1_2;

import javax.annotation.ParametersAreNonnullByDefault;

import org.json.JSONObject;

import app.ads.AdSession3;
import app.ads.ProviderHolder;
import app.ads.ChainedFutureTask;
import app.ads.ExecutableFuture;
import app.ads.TaskExecutor2;
import app.ads.ExecutorHolder2;
import app.ads.FeatureFlags;
import app.ads.FutureDefaults;
import app.ads.Flag;
import app.ads.Recoverer;
import app.ads.Flags;
import app.ads.TimestampedValue;
import app.common.ListValue;
import app.support.BinaryHelpers;
import app.text.Strings;
import app.util.LogUtils;

@ParametersAreNonnullByDefault
public final class SignalUploader {
   /**
    * Elapsed realtime of the last call that passed the throttle; starts at 0.
    */
   public long lastRunMillis = 0L;

   public final void send(Context context, AdSession3 session, boolean flag, TimestampedValue lastValue, String primaryId, String fallbackId, Runnable runnable) {
      ServiceContainer container = ServiceContainer.INSTANCE;
      // Throttle: ignore calls within five seconds of the previous run
      if (container.idProvider.elapsedRealtime() - this.lastRunMillis < 5000L) {
         LogUtils.logWarning(Strings.get(""));
         return;
      }

      // Recorded before the remaining checks, so a call rejected below still starts a new
      // five-second window.
      this.lastRunMillis = container.idProvider.elapsedRealtime();
      if (lastValue != null) {
         long timestamp = lastValue.timestamp;
         long now = container.idProvider.currentTimeMillis();
         Flag<Long> key = Flags.longSetting159;
         // Skips when the value is marked fresh and no older than longSetting159 milliseconds;
         // with a limit of 60000, a fresh value stamped 30000 ms ago returns here, one stamped
         // 90000 ms ago goes on.
         if (now - timestamp <= FeatureFlags.instance.store.get(key).longValue() && lastValue.fresh) {
            return;
         }
      }

      if (context == null) {
         LogUtils.logWarning(Strings.get(""));
         return;
      }

      if (TextUtils.isEmpty(primaryId) && TextUtils.isEmpty(fallbackId)) {
         LogUtils.logWarning(Strings.get(""));
         return;
      }

      Context applicationContext = context.getApplicationContext();
      Context targetContext = applicationContext == null ? context : applicationContext;
      ProviderHolder holder = container.config.getProvider(targetContext, session);
      String name = Strings.get("");
      ListValue identity = FutureDefaults.identity;
      ChainedFutureTask task = new ChainedFutureTask<>(holder.delegate, name, identity, identity);
      try {
         JSONObject object = new JSONObject();
         // primaryId wins when both are set; the earlier check ensures at least one is non-empty.
         if (!TextUtils.isEmpty(primaryId)) {
            object.put(Strings.get(""), primaryId);
         } else if (!TextUtils.isEmpty(fallbackId)) {
            object.put(Strings.get(""), fallbackId);
         }

         object.put(Strings.get(""), flag);
         object.put(Strings.get(""), context.getPackageName());
         ExecutableFuture future = task.apply(object);
         Recoverer updater = RemoteConfigUpdater.INSTANCE;
         TaskExecutor2 executor = ExecutorHolder2.mainExecutor;
         ExecutableFuture chained = h1_2.k(future, updater, executor);
         // runnable is attached to the request future, not to the updater's chained future.
         if (runnable != null) {
            future.addListener(runnable, executor);
         }

         BinaryHelpers.attachNamedCallback(chained, Strings.get(""));
      } catch (Exception e) {
         LogUtils.logErrorThrowable(Strings.get(""), e);
      }
   }
}
