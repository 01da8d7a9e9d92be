/*
 * Combines a collection of input futures into one output future and decides when and how their
 * results are collected. init registers either one IndexedInputListener per input, carrying that
 * input's index, or one shared TaskRunner on every input. collectFutures counts completions and,
 * at zero, feeds each uncancelled input to handleInput by position before calling collectOutput.
 * handleException either fails the aggregate at once or, when it is already done, logs each new
 * failure chain a single time through a shared seen-set. afterDone drops the inputs and passes a
 * cancellation on to each of them.
 */
package app.ads;

import com.google.android.gms.common.internal.Preconditions;
import app.ads.StringDecoder;
import app.ads2.TaskRunner;
import app.util.TextAppender2;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AggregateFuture<InputT, OutputT> extends com.google.android.gms.internal.ads.e1_2<OutputT> {
   /**
    * Shared by every instance; logFailure writes to it at SEVERE.
    */
   public static final Logger logger = Logger.getLogger(AggregateFuture.class.getName());
   /**
    * Set to null by releaseInputs, so readers copy it into a local and test that copy for null.
    */
   public ImmutableCollection<? extends ExecutableFuture<? extends InputT>> inputs;
   /**
    * When true, init gives each input its own indexed listener, and handleException tries to fail
    * the aggregate on the first exception.
    */
   public final boolean allMustSucceed;
   /**
    * Decides whether init hands the inputs to the TaskRunner; when false the runner gets null.
    */
   public final boolean collectsOnCancel;

   public AggregateFuture(ImmutableCollection<? extends ExecutableFuture<? extends InputT>> inputs, boolean allMustSucceed, boolean collectsOnCancel) {
      // The superclass receives the input count; collectFutures acts only once the counter
      // returned by decrementWaiters reaches zero.
      super(inputs.size());
      this.inputs = inputs;
      this.allMustSucceed = allMustSucceed;
      this.collectsOnCancel = collectsOnCancel;
   }

   public abstract void collectOutput();

   public abstract void handleInput(int index, InputT input);

   /**
    * This base version ignores refAdjustment and only drops the inputs, after which
    * pendingToString uses the superclass text and afterDone skips cancelling.
    */
   public void releaseInputs(int refAdjustment) {
      this.inputs = null;
   }

   // Adds the throwable and its causes; false as soon as one was already seen.
   public static boolean addCausalChain(Set<Throwable> seen, Throwable input) {
      while (input != null) {
         boolean firstTimeSeen = seen.add(input);
         if (!firstTimeSeen) {
            return false;
         }

         input = input.getCause();
      }

      return true;
   }

   @Override
   public final String pendingToString() {
      ImmutableCollection<? extends ExecutableFuture<? extends InputT>> localInputs = this.inputs;
      if (localInputs != null) {
         String description = String.valueOf(localInputs);
         // While the inputs are still held, the pending description is built from their string
         // form.
         return TextAppender2.appendText("", new StringBuilder(description.length() + 8), description);
      } else {
         return super.pendingToString();
      }
   }

   @Override
   public final void afterDone() {
      ImmutableCollection<? extends ExecutableFuture<? extends InputT>> localInputs = this.inputs;
      // The inputs are released before any input is cancelled, and the cancelling works from the
      // local snapshot.
      this.releaseInputs(1);
      if (localInputs != null & isCancelled()) {
         // The interrupt choice made when the aggregate was cancelled is passed unchanged to each
         // input's cancel.
         boolean wasInterrupted = wasInterrupted();

         for(Iterator iterator = localInputs.unmodifiableIterator(); iterator.hasNext(); ) {
            Future<?> future = (Future)iterator.next();
            future.cancel(wasInterrupted);
         }
      }

   }

   public final void handleException(Throwable throwable) {
      Objects.requireNonNull(throwable);
      // setException returns false when the aggregate is already complete, and only then is the
      // failure compared against those already seen.
      if (allMustSucceed && !setException(throwable)) {
         Set<Throwable> seen = this.t;
         // The set is made on first use from a concurrent map, seeded with the aggregate's own
         // failure, and this.t is read back after setCauses instead of keeping the local set.
         if (seen == null) {
            seen = Collections.newSetFromMap(new ConcurrentHashMap());
            this.addSeenExceptions(seen);
            com.google.android.gms.internal.ads.e1_2.v.setCauses(this, (Set)null, seen);
            seen = this.t;
         }

         // True means no link of the chain had been seen before, so this failure is logged once,
         // and the Error check below is skipped.
         if (addCausalChain(seen, throwable)) {
            logFailure(throwable);
            return;
         }
      }

      // Errors are logged even when the aggregate took them as its own failure or allMustSucceed
      // is false.
      if (throwable instanceof Error) {
         logFailure(throwable);
      }

   }

   public static void logFailure(Throwable error) {
      String message = true != (error instanceof Error) ? StringDecoder.decode("") : StringDecoder.decode("");
      logger.logp(Level.SEVERE, StringDecoder.decode(""), StringDecoder.decode(""), message, error);
   }

   public final void processFuture(int index, Future<? extends InputT> future) {
      try {
         // An ExecutionException is unwrapped so handleException records the input's own cause;
         // any other throwable is passed on as is.
         this.handleInput(index, com.google.android.gms.internal.ads.h1_2.p(future));
      } catch (ExecutionException e) {
         this.handleException(e.getCause());
      } catch (Throwable e) {
         this.handleException(e);
      }

   }

   /**
    * With no inputs the output is collected at once and no listener is added; otherwise completion
    * is driven by the listeners added below.
    */
   public final void init() {
      if (this.inputs.isEmpty()) {
         this.collectOutput();
      } else {
         if (this.allMustSucceed) {
            // The index follows the collection's iteration order, which is the same order
            // collectFutures uses.
            int i = 0;

            for(Iterator iterator = this.inputs.unmodifiableIterator(); iterator.hasNext(); ++i) {
               final ExecutableFuture<? extends InputT> listenable = (ExecutableFuture)iterator.next();
               listenable.addListener(new IndexedInputListener(this, listenable, i), com.google.android.gms.internal.ads.f1_2.f);
            }
         } else {
            ImmutableCollection<? extends ExecutableFuture<? extends InputT>> localInputs = null;
            if (this.collectsOnCancel) {
               localInputs = this.inputs;
            }

            TaskRunner runner = new TaskRunner(this, localInputs);

            for(Iterator iterator = this.inputs.unmodifiableIterator(); iterator.hasNext(); ) {
               ExecutableFuture<? extends InputT> listenable = (ExecutableFuture)iterator.next();
               listenable.addListener(runner, com.google.android.gms.internal.ads.f1_2.f);
            }
         }

      }
   }

   /**
    * Puts the aggregate's own failure chain into the set, unless the aggregate was cancelled, so
    * handleException does not log that failure a second time.
    */
   public final void addSeenExceptions(Set<Throwable> seen) {
      Objects.requireNonNull(seen);
      if (!isCancelled()) {
         addCausalChain(seen, tryInternalFastPathGetFailure());
      }

   }

   /**
    * Each call lowers the remaining count; with two inputs the first call gets 1 and does nothing,
    * and the second gets 0 and collects.
    */
   public static void collectFutures(AggregateFuture aggregateFuture, ImmutableCollection futures) {
      int remaining = com.google.android.gms.internal.ads.e1_2.v.decrementWaiters(aggregateFuture);
      int index = 0;
      // A negative count would mean more completions than inputs, so it fails the state check.
      Preconditions.checkState(remaining >= 0, StringDecoder.decode(""));
      if (remaining == 0) {
         if (futures != null) {
            // index advances for cancelled futures too, so each processed future keeps its
            // position in the collection.
            for(Iterator iterator = futures.unmodifiableIterator(); iterator.hasNext(); ++index) {
               Future<?> future = (Future)iterator.next();
               if (!future.isCancelled()) {
                  aggregateFuture.processFuture(index, future);
               }
            }
         }

         // The seen-set is dropped before the output is collected and the inputs are released.
         aggregateFuture.t = null;
         aggregateFuture.collectOutput();
         aggregateFuture.releaseInputs(2);
      }
   }
}
