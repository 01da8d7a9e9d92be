/*
 * Runnable carrying one of four targets plus a boolean, whose job is fixed by the constructor
 * used: type 0 starts a SignalSession for a DelegatingSignalCollector, 1 reports the current ad
 * through a NativeAdTracker's helper, 2 refreshes a ConnectivityReceiver's owner, and 3 applies a
 * measurement-enabled value to an EventManager. Because each constructor pairs its type code with
 * its target, run() casts target without checks.
 */
package ads.signals;

import app.ads.NativeAdTracker;
import app.ads.SignalSession;
import app.measurement2.ConnectivityReceiver;
import app.measurement2.EventManager;
import app.text.Strings;

public final class DispatchTask implements Runnable {
   /**
    * Set to 0 to 3 by the matching constructor; run() treats any value other than 0, 1 or 2 as 3.
    */
   public final int type;
   public final Object target;
   public final boolean flag;

   public DispatchTask(DelegatingSignalCollector collector, boolean flag) {
      this.type = 0;
      this.target = collector;
      this.flag = flag;
   }

   public DispatchTask(NativeAdTracker tracker, boolean flag) {
      this.type = 1;
      this.target = tracker;
      this.flag = flag;
   }

   public DispatchTask(ConnectivityReceiver receiver, boolean flag) {
      this.type = 2;
      this.target = receiver;
      this.flag = flag;
   }

   public DispatchTask(EventManager manager, boolean flag) {
      this.type = 3;
      this.target = manager;
      this.flag = flag;
   }

   @Override
   public final void run() {
      int type = this.type;
      if (type != 0) {
         if (type != 1) {
            if (type != 2) {
               // Both states are read before the write so the logging below can compare old values
               // with the new one.
               boolean wasEnabled = ((EventManager) this.target).core.isEnabled();
               boolean active = ((EventManager) this.target).core.isActive();
               ((EventManager) this.target).core.measurementEnabled = this.flag;
               // Logs only when the earlier active state equals the new value.
               if (active == this.flag) {
                  ((EventManager) this.target).core.getLogger().info.log(Strings.get(""), this.flag);
               }

               // A change record is written when enabled did not change, or when enabled and
               // active now disagree.
               if (((EventManager) this.target).core.isEnabled() == wasEnabled || ((EventManager) this.target).core.isEnabled() != ((EventManager) this.target).core.isActive()) {
                  ((EventManager) this.target).core.getLogger().changes.logChange(Strings.get(""), this.flag, wasEnabled);
               }

               ((EventManager) this.target).updateMeasurementState();
            } else {
               ((ConnectivityReceiver) this.target).owner.refresh();
            }
         } else {
            NativeAdTracker tracker = (NativeAdTracker) this.target;
            boolean enabled = this.flag;
            tracker.trackerHelper.track(tracker.currentAd.getFormatId(), tracker.currentAd.getSessionKey(), tracker.currentAd.getCreativeId(), enabled);
         }
      } else {
         DelegatingSignalCollector collector = (DelegatingSignalCollector) this.target;
         boolean enabled = this.flag;
         long startMillis = System.currentTimeMillis();

         try {
            // Uses initialSettings and appContext because the collector's run() nulls settings and
            // context; the session is started but not kept. A NullPointerException is logged with
            // elapsed time under code 2027.
            SignalSession.create(collector.initialSettings.config, DelegatingSignalCollector.appContextOf(collector.appContext), enabled, collector.useLegacyPath).start();
         } catch (NullPointerException e) {
            collector.signalStore.logTiming(2027, System.currentTimeMillis() - startMillis, e);
         }
      }
   }
}
