/*
 * Serves two roles chosen by constructor. Built around an EventProcessor, method a batches events
 * within one hour and under size and count limits, using the Object fields as lists. Built around
 * a LoadReporter, it is a result listener that measures load time from the start time and reports
 * latency, optional detailed logs and, when enabled, the outcome. Calling a on a reporter-built
 * tracker, or the callbacks on a processor-built one, fails on the owner cast.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

import errors.AdErrors;
import app.ads.StringDecoder;
import app.proto.Event;
import app.measurement2.EventProcessor;
import app.measurement2.Settings2;

public final class LoadTracker implements ResultListener5 {
   public final Object owner;
   // Start time when tracking a load, accumulated size when batching events
   public long startTimeOrSize;
   /**
    * Holds the load label passed to recordLatency; the batching role does not touch it.
    */
   public Object label;
   /**
    * AdConfig2 when tracking a load, list of event timestamps when batching.
    */
   public Object configOrTimestamps;
   /**
    * AdRequestParams when tracking a load, list of batched events when batching.
    */
   public Object requestOrEvents;

   public LoadTracker(EventProcessor processor) {
      this.owner = processor;
   }

   public LoadTracker(LoadReporter reporter, long startTime, String label, AdConfig2 config, AdRequestParams request) {
      this.owner = reporter;
      this.startTimeOrSize = startTime;
      this.label = label;
      this.configOrTimestamps = config;
      this.requestOrEvents = request;
   }

   /**
    * Returns true when the event was added and the batch has room for more. With a size limit of
    * 1000, a batch at 900 and a 200-byte event give 1100, so false with nothing added; the count
    * check runs after adding, so false there means the event joined a now full batch.
    */
   public boolean a(long timestamp, Event event) {
      if ((List) this.requestOrEvents == null) {
         this.requestOrEvents = new ArrayList<>();
      }

      if ((List) this.configOrTimestamps == null) {
         this.configOrTimestamps = new ArrayList<>();
      }

      // Hour bucket by integer division by 3,600,000: timestamps 7,200,000 and 10,799,999 both
      // give 2, while 10,800,000 gives 3 and is refused.
      if (((List) this.requestOrEvents).size() > 0
              && ((Event) ((List) this.requestOrEvents).get(0)).getTimestamp() / 1000L / 60L / 60L != event.getTimestamp() / 1000L / 60L / 60L) {
         return false;
      } else {
         long size = this.startTimeOrSize + event.getSize();
         ((EventProcessor) this.owner).getFlags();
         // A negative size setting is raised to 0, which refuses any event of non-negative size.
         if (size >= Math.max(0, Settings2.maxBatchSize.get(null).intValue())) {
            return false;
         } else {
            this.startTimeOrSize = size;
            ((List) this.requestOrEvents).add(event);
            ((List) this.configOrTimestamps).add(Long.valueOf(timestamp));
            int count = ((List) this.requestOrEvents).size();
            ((EventProcessor) this.owner).getFlags();
            // The count limit is at least 1; with a setting of 0 the first event is added and
            // false is returned at once.
            return count < Math.max(1, Settings2.maxBatchCount.get(null).intValue());
         }
      }
   }

   @Override
   public void onFailure(Throwable error) {
      // Elapsed time is the clock's current time minus the start time given at construction.
      long elapsed = ((LoadReporter) this.owner).clock.currentTimeMillis() - this.startTimeOrSize;
      // Reason codes: 1 for a CodedException of code 3, 2 timeout, 3 aborted, 4 cancelled, 5
      // rejected, 6 anything else, while success reports 0; checks run in order, so the first
      // matching type wins.
      int reason;
      if (error instanceof TimeoutException) {
         reason = 2;
      } else if (error instanceof LoadAbortedException) {
         reason = 3;
      } else if (error instanceof CancellationException) {
         reason = 4;
      } else if (error instanceof LoadRejectedException) {
         reason = 5;
      } else if (error instanceof CodedException && AdErrors.toError(error).code == 3) {
         reason = 1;
      } else {
         reason = 6;
      }

      LoadReporter.recordLatency((LoadReporter) this.owner, (String) this.label, reason, elapsed, ((AdConfig2) this.configOrTimestamps).trackingId);
      LoadReporter reporter = (LoadReporter) this.owner;
      if (reporter.detailedLogging) {
         reporter.logger.logLoad((AdRequestParams) this.requestOrEvents, (AdConfig2) this.configOrTimestamps, reason,
                 error instanceof AdLoadException ? (AdLoadException) error : null, elapsed);
      }

      Flag<Boolean> flag = Flags.loadOutcomeReportingEnabled;
      if (FeatureFlags.instance.store.get(flag).booleanValue()) {
         AdParcelable adError = AdErrors.toError(error);
         int code = adError.code;
         // For codes 3 and 0, a cause whose domain differs from the decoded string is replaced by
         // a code-13 AdLoadException around that cause before reporting.
         if (code == 3 || code == 0) {
            AdParcelable cause = adError.cause;
            if (cause != null && !cause.domain.equals(StringDecoder.decode(""))) {
               adError = AdErrors.toError(new AdLoadException(13, adError.cause));
            }
         }
         ((LoadReporter) this.owner).outcomeReporter.report((AdConfig2) this.configOrTimestamps, elapsed, adError);
      }

   }

   @Override
   public void onSuccess(Object value) {
      long elapsed = ((LoadReporter) this.owner).clock.currentTimeMillis() - this.startTimeOrSize;
      LoadReporter.recordLatency((LoadReporter) this.owner, (String) this.label, 0, elapsed, ((AdConfig2) this.configOrTimestamps).trackingId);
      LoadReporter reporter = (LoadReporter) this.owner;
      if (reporter.detailedLogging) {
         reporter.logger.logLoad((AdRequestParams) this.requestOrEvents, (AdConfig2) this.configOrTimestamps, 0, null, elapsed);
      }

      Flag<Boolean> flag = Flags.loadOutcomeReportingEnabled;
      if (FeatureFlags.instance.store.get(flag).booleanValue()) {
         ((LoadReporter) this.owner).outcomeReporter.report((AdConfig2) this.configOrTimestamps, elapsed, null);
      }

   }
}
