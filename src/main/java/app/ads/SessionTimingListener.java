/*
 * Turns ad lifecycle callbacks into timing and counts in a StatsCollector. Each handler takes the
 * collector's lock, and nested locks are always taken collector first, then provider, then
 * counters, an order to keep in any new code. maxValue of -1 means no load time has been recorded,
 * and open, close, impression timing and visibility are skipped until onAdLoaded sets it.
 * Callbacks with empty bodies have no effect here.
 */
package app.ads;

import app.time.Clock;

public final class SessionTimingListener implements Task, Notifier, Callback10, AdCloseListener, AdImpressionListener, StateListener2 {
   public final Clock clock;
   public final StatsCollector stats;

   public SessionTimingListener(Clock clock, StatsCollector stats) {
      this.clock = clock;
      this.stats = stats;
   }

   @Override
   public final void onStart(StateMessage message) {
   }

   @Override
   public final void onAdClosed() {
      StatsCollector statsCollector = this.stats;
      synchronized(statsCollector.lock) {
         // Only the newest event is closed, and only while its end time is still -1, so a repeated
         // close does not move the end time.
         if (statsCollector.maxValue != -1L && !statsCollector.events.isEmpty()) {
            TimedEvent last = statsCollector.events.getLast();
            if (last.endTime == -1L) {
               last.endTime = last.owner.clientTag.currentTimeMillis();
               statsCollector.provider.addListener(statsCollector);
            }
         }
      }
   }

   @Override
   public final void onAdFailedToLoad() {
   }

   @Override
   public final void onAdLeftApplication() {
   }

   @Override
   public final void onAdOpened() {
      StatsCollector statsCollector = this.stats;
      synchronized(statsCollector.lock) {
         if (statsCollector.maxValue != -1L) {
            // Each open adds a TimedEvent with its start time and raises both the collector's
            // event count and the provider's open counter.
            TimedEvent event = new TimedEvent(statsCollector);
            event.startTime = statsCollector.clientTag.currentTimeMillis();
            statsCollector.events.add(event);
            statsCollector.eventCount += 1L;
            StatsProvider provider = statsCollector.provider;
            synchronized(provider.lock) {
               StatsCounters counters = provider.counters;
               synchronized(counters.lock) {
                  counters.openCount++;
               }
            }
            statsCollector.provider.addListener(statsCollector);
         }
      }
   }

   @Override
   public final void setEnabled(boolean enabled) {
   }

   @Override
   public final void onAdLoaded(AdRequest request) {
      StatsCollector statsCollector = this.stats;
      // The time is read from the injected clock before the lock is taken, while the other
      // handlers use the collector's clientTag.
      long now = this.clock.currentTimeMillis();
      synchronized(statsCollector.lock) {
         statsCollector.maxValue = now;
         if (statsCollector.maxValue != -1L) {
            statsCollector.provider.addListener(statsCollector);
         }

      }
   }

   @Override
   public final void onError(StateMessage message) {
      StatsCollector statsCollector = this.stats;
      synchronized(statsCollector.lock) {
         // Resets the provider's counter while holding the collector's lock.
         statsCollector.provider.resetCounter();
      }
   }

   @Override
   public final void onFailure(AdPayload payload) {
   }

   public final void recordEvent(AdRequestParcel request) {
      StatsCollector statsCollector = this.stats;
      synchronized(statsCollector.lock) {
         // The time is stored as minValue on the collector and also given to the provider's
         // counters with the request.
         long time = statsCollector.minValue = statsCollector.clientTag.currentTimeMillis();
         StatsProvider provider = statsCollector.provider;
         synchronized(provider.lock) {
            provider.counters.record(request, time);
         }
      }
   }

   @Override
   public final void onAdImpression() {
      StatsCollector statsCollector = this.stats;
      synchronized(statsCollector.lock) {
         // The impression time is set only once per load, but the counter below is raised on every
         // impression, even before a load.
         if (statsCollector.maxValue != -1L && statsCollector.impressionTime == -1L) {
            statsCollector.impressionTime = statsCollector.clientTag.currentTimeMillis();
            statsCollector.provider.addListener(statsCollector);
         }
         StatsProvider provider = statsCollector.provider;
         synchronized(provider.lock) {
            StatsCounters counters = provider.counters;
            synchronized(counters.lock) {
               counters.impressionCount++;
            }
         }
      }
   }

   @Override
   public final void onAdSwipeGestureClicked() {
   }

   @Override
   public final void onVisible() {
      StatsCollector statsCollector = this.stats;
      synchronized(statsCollector.lock) {
         if (statsCollector.maxValue != -1L) {
            // Each visible event overwrites the previous visibleTime.
            statsCollector.visibleTime = statsCollector.clientTag.currentTimeMillis();
         }
      }
   }

   @Override
   public final void onDone(StateMessage message) {
   }

   @Override
   public final void setActive(boolean active) {
   }

   @Override
   public final void onRemoteEvent(RemoteInterface2 remote, String first, String second) {
   }

   @Override
   public final void onReset() {
   }

   @Override
   public final void onTick() {
   }
}
