/*
 * Builds ad errors and sends them, and applies consent through a ConsentTarget. Each constructor
 * fills target, callback and cause with different types, and each method casts them. reportError
 * and fail therefore need the EventSink4/FutureHolder constructor, and applyConsent needs the
 * AdConfig2/ConsentTarget one; any other pairing fails with ClassCastException. Errors become an
 * AdParcelable, which dispatch wraps in a BridgeClient on channel 1 or 3 and submits through the
 * FutureHolder.
 */
package app.ads;

import android.content.Context;

import app.ads.StringDecoder;
import dynamic.ObjectWrapper;

public final class ErrorReporter<T> implements ConsentListener {
   public final T target;
   public final Object callback;

   public Object cause = null;

   /**
    * In fail this is a once-only guard; with the AdConfig2 constructor it instead selects
    * applyFlagged over applyUnflagged.
    */
   public boolean reported = false;

   public ErrorReporter(Object target, ReportCallback callback) {
      this.target = (T)target;
      this.callback = callback;
   }

   public ErrorReporter(BaseRequestHandler handler) {
      this.target = null;
      this.callback = null;
      this.cause = handler;
   }

   public ErrorReporter(AdLoadingStep step, EventSink4 sink, FutureHolder holder) {
      this.cause = step;
      this.target = (T)sink;
      this.callback = holder;
   }

   public ErrorReporter(AdConfig2 config, ConsentTarget consentTarget, boolean reported) {
      this.target = (T)config;
      this.callback = consentTarget;
      this.reported = reported;
   }

   public void reportError(int code) {
      // This checks reported but never sets it, so reportError can send any number of errors until
      // fail runs.
      if (!this.reported) {
         String message = AdLoadingStep.formatKey(((EventSink4)this.target).adapterName, code);
         AdParcelable error = new AdParcelable(code, message, StringDecoder.decode(""), null, null);
         this.dispatch(error);
      }
   }

   /**
    * Synchronized so that two callers cannot both pass the reported check and send twice.
    */
   public synchronized void fail(int code, String errorMessage) {
      if (!this.reported) {
         this.reported = true;
         String message = errorMessage;
         if (errorMessage == null) {
            // With no message given, the text is derived from the adapter name and the code.
            message = AdLoadingStep.formatKey(((EventSink4)this.target).adapterName, code);
         }

         AdParcelable error = new AdParcelable(code, message, StringDecoder.decode(""), null, null);
         this.dispatch(error);
      }
   }

   public void dispatch(AdParcelable error) {
      int defaultChannel = 1;
      Flag<Boolean> flag = Flags.flagSetting215;
      boolean enabled = true;
      int channel = defaultChannel;
      // When the feature flag is on, the channel becomes 3; otherwise it stays 1.
      if (!(boolean)FeatureFlags.instance.store.get(flag)) {
         enabled = false;
      }

      if (enabled) {
         channel = 3;
      }

      FutureHolder holder = (FutureHolder)this.callback;
      BridgeClient client = new BridgeClient(channel, error);
      FutureHolder.checkState(holder.delegate.submit(client));
   }

   @Override
   public void applyConsent(boolean enabled, Context context) throws ConsentException {
      boolean applied;
      try {
         if (this.reported) {
            applied = ((ConsentTarget)this.callback).applyFlagged(new ObjectWrapper<Context>(context));
         } else {
            applied = ((ConsentTarget)this.callback).applyUnflagged(new ObjectWrapper<Context>(context));
         }
      } catch (Throwable e) {
         // Any Throwable from the target, runtime errors included, reaches callers only as
         // ConsentException.
         throw new ConsentException(e);
      }

      if (applied) {
         // A successful apply ends here unless cause was set.
         if (this.cause == null) {
            return;
         }

         Flag<Boolean> flag = Flags.flagSetting99;
         // The listener is dispatched only when the flag is off and timeoutMs equals 2.
         if (!(boolean)FeatureFlags.instance.store.get(flag) && ((AdConfig2)this.target).timeoutMs == 2) {
            ((ListenerDispatcher)this.cause).dispatchOnce();
            return;
         }
      } else {
         StringDecoder.decode("");
         // A false result from the target is also reported as ConsentException.
         throw new ConsentException();
      }
   }
}
