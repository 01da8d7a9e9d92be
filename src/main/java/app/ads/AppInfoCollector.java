/*
 * Builds a Bundle report from a LoadController's session stats and queued StatsCollectors, and
 * keeps the collectors it last reported so they can be queued again. collectInfo drains
 * store.pendingCollectors under store.lock, writes a stats section, a provider section and one
 * bundle per drained collector, then replaces pendingHandlers with the drained set. onEvent copies
 * pendingHandlers back into store.pendingCollectors for any event whose code is not 3, so the next
 * report includes them again. collectInfo takes each lock on its own, while onEvent holds this and
 * then store.lock.
 */
package app.ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import javax.annotation.concurrent.GuardedBy;

import app.util.LogUtils;
import text.Strings;

public final class AppInfoCollector implements EventSink4 {
   public final Context context;
   public final LoadController infoStore;
   @GuardedBy("this")
   public final HashSet<StatsCollector> pendingHandlers = new HashSet<>();

   public AppInfoCollector(Context context, LoadController infoStore) {
      this.context = context;
      this.infoStore = infoStore;
   }

   @Override
   public final synchronized void onEvent(AdParcelable event) {
      // Events with code 3 leave the store's queue unchanged.
      if (event.code != 3) {
         LoadController store = this.infoStore;
         HashSet<StatsCollector> handlers = this.pendingHandlers;
         synchronized (store.lock) {
            store.pendingCollectors.addAll(handlers);
            return;
         }
      }
   }

   public final Bundle collectInfo() {
      LoadController store = this.infoStore;
      Context context = this.context;
      store.getClass();
      // Copying and clearing under the same lock that onEvent uses means a queued collector lands
      // either in this report or in the next one, not lost between them.
      HashSet collected = new HashSet<>();
      synchronized (store.lock) {
         collected.addAll(store.pendingCollectors);
         store.pendingCollectors.clear();
      }
      Bundle result = new Bundle();
      String sectionKey = Strings.get("");
      SessionStats stats = store.stats;
      LockedState state = store.state;
      String identifier;
      synchronized (state) {
         identifier = state.identifier;
      }
      Bundle statsBundle;
      synchronized (stats.lock) {
         statsBundle = new Bundle();
         // When the config asks for redaction the real session id is left out of the report.
         String sessionId = stats.config.shouldRedact() ? "" : stats.sessionId;
         statsBundle.putString(Strings.get(""), sessionId);
         statsBundle.putLong(Strings.get(""), stats.startTimestamp);
         statsBundle.putLong(Strings.get(""), stats.currentTimestamp);
         statsBundle.putString(Strings.get(""), identifier);
         statsBundle.putInt(Strings.get(""), stats.requestCount);
         statsBundle.putInt(Strings.get(""), stats.loadCount);
         statsBundle.putLong(Strings.get(""), stats.duration);
         statsBundle.putInt(Strings.get(""), stats.impressionCount);
         statsBundle.putInt(Strings.get(""), stats.clickCount);
         String flagKey = Strings.get("");
         Context appContext = ContextHelper.resolve(context);
         // getIdentifier returns 0 when no such resource exists, which is logged and leaves the
         // flag false.
         int resourceId = appContext.getResources()
                 .getIdentifier(Strings.get(""), Strings.get(""), Strings.get(""));
         boolean matches = false;
         if (resourceId == 0) {
            LogUtils.logInfo(Strings.get(""));
         } else {
            ComponentName name = new ComponentName(appContext.getPackageName(),
                    Strings.get(""));
            try {
               // The resource must be the theme declared for the activity.
               if (resourceId == appContext.getPackageManager().getActivityInfo(name, 0).theme) {
                  matches = true;
               } else {
                  LogUtils.logInfo(Strings.get(""));
               }
            } catch (PackageManager.NameNotFoundException e) {
               LogUtils.logWarning(Strings.get(""));
               LogUtils.logInfo(Strings.get(""));
            }
         }
         statsBundle.putBoolean(flagKey, matches);
      }
      result.putBundle(sectionKey, statsBundle);
      Bundle providerBundle = new Bundle();
      Iterator<StatsProvider> iterator = store.providers.iterator();
      if (iterator.hasNext()) {
         StatsProvider provider = iterator.next();
         throw null;
      }
      result.putBundle(Strings.get(""), providerBundle);
      ArrayList list = new ArrayList<>();
      for (StatsCollector collector : (HashSet<StatsCollector>) collected) {
         list.add(collector.toBundle());
      }
      result.putParcelableArrayList(Strings.get(""), list);
      // Remembers the drained collectors so a later onEvent can queue them for the next report;
      // this runs after store.lock is released.
      synchronized (this) {
         this.pendingHandlers.clear();
         this.pendingHandlers.addAll(collected);
      }
      return result;
   }
}
