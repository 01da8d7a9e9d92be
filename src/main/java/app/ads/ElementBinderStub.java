/*
 * Binder stub that handles three transaction codes on a NativeViewTracker, the concrete type it
 * casts itself to. Code 1 attaches a NativeAdTracker unwrapped from the parcel, code 2 detaches
 * the current one, and code 3 reports a view to it. Any other code returns false without writing a
 * reply. Each branch holds the tracker's lock while it reads or changes the listener, so the three
 * codes never interleave on one tracker.
 */
package app.ads;

import android.os.Parcel;
import android.view.View;
import app.util.LogUtils;
import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;
import app.ads.StringDecoder;

public abstract class ElementBinderStub extends BinderBase2 {
   public ElementBinderStub() {
      super(StringDecoder.decode(""));
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      if(code != 1) {
         if(code != 2) {
            if(code != 3) {
               return false;
            }

            IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
            NativeViewTracker tracker = (NativeViewTracker)this;
            synchronized(tracker) {
               if(tracker.listener != null) {
                  Object unwrapped = ObjectWrapper.unwrap(wrapper);
                  if(!(unwrapped instanceof View)) {
                     LogUtils.logWarning(StringDecoder.decode(""));
                  }

                  NativeAdTracker adTracker = tracker.listener;
                  View view = (View)unwrapped;
                  // The view callback runs under the ad tracker's own lock, nested inside the view
                  // tracker's lock.
                  synchronized(adTracker) {
                     adTracker.trackerHelper.onViewAttached(view);
                  }
               }
            }
         } else {
            NativeViewTracker tracker = (NativeViewTracker)this;
            synchronized(tracker) {
               NativeAdTracker adTracker = tracker.listener;
               if(adTracker != null) {
                  // After code 2 clears the listener, code 3 does nothing until a later code 1
                  // sets a new one.
                  adTracker.hideAd(tracker);
                  tracker.listener = null;
               }
            }
         }
      } else {
         IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
         NativeViewTracker tracker = (NativeViewTracker)this;
         synchronized(tracker) {
            Object unwrapped = ObjectWrapper.unwrap(wrapper);
            // A wrapper that does not hold a NativeAdTracker only logs a warning and leaves any
            // current listener in place.
            if(!(unwrapped instanceof NativeAdTracker)) {
               LogUtils.logWarning(StringDecoder.decode(""));
            } else {
               NativeAdTracker current = tracker.listener;
               if(current != null) {
                  // The previous tracker is hidden before the new one's gate is checked. If the
                  // gate is disabled, the old tracker stays set as the listener but hidden.
                  current.hideAd(tracker);
               }

               NativeAdTracker adTracker = (NativeAdTracker)unwrapped;
               if(adTracker.gateChecker.isEnabled()) {
                  // The listener is set before showAd and registerView, so both calls see the new
                  // tracker.
                  tracker.listener = adTracker;
                  adTracker.showAd(tracker);
                  tracker.listener.registerView(tracker.getAdView());
               } else {
                  LogUtils.logError(StringDecoder.decode(""));
               }
            }
         }
      }

      // Codes 1 to 3 all end with a reply that reports no exception.
      reply.writeNoException();
      return true;
   }
}
