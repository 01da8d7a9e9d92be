/*
 * Fans ad lifecycle, overlay and result events out to up to four optional listeners held in public
 * nullable fields, which may be assigned or cleared at any time. Every handler reads the fields at
 * call time and skips any that are null, so an event with no matching listener is dropped without
 * error. Most paired events go to the event relay before the secondary listener; overlay-shown
 * reverses that order, results also reach the hub, and swipe clicks also reach the remote
 * releaser. The constructor builds a Callback4 tied to this hub.
 */
package app.ads;

import javax.annotation.Nullable;

import ads.overlay.OverlayListener;

public final class AdListenerHub2 extends AdListenerStub implements AdImpressionListener, Notifier, Config2, ResultCallback4, AdCloseListener, Resettable, OverlayListener, AdExpiryListener {
   @Nullable
   public AdEventRelay eventRelay;
   @Nullable
   public RemoteReleaser remoteReleaser;
   @Nullable
   public AdListenerHub listenerHub;
   @Nullable
   public SecondaryAdListener secondaryListener;
   /**
    * Created once in the constructor with a reference to this hub and never replaced, since the
    * field is final.
    */
   public final Callback4 callback;

   /**
    * Runs the action only for a non-null target; callers pass the field's current value, so a
    * listener assigned after the call starts does not receive that event.
    */
   public static <T> void callIfPresent(@Nullable T target, ListenerAction<T> action) {
      if (target != null) {
         action.dispatch(target);
      }

   }

   public AdListenerHub2() {
      this.callback = new Callback4(this);
   }

   @Override
   public final void reset() {
      // Reset is delegated to the hub alone; the relay and the secondary listener are not told.
      callIfPresent(this.listenerHub, AdListenerHub::reset);
   }

   @Override
   public final void onOverlayCreated() {
      if (this.listenerHub != null) {
         this.listenerHub.onOverlayCreated();
      }

   }

   @Override
   public final void onAppEvent(String name, String data) {
      callIfPresent(this.eventRelay, listener -> listener.onAppEvent(name, data));
   }

   @Override
   public final void onAdOpened() {
      if (this.eventRelay != null) {
         this.eventRelay.onAdOpened();
      }

      // Open and close go to the relay first, then to the secondary listener.
      if (this.secondaryListener != null) {
         this.secondaryListener.onAdOpened();
      }

   }

   @Override
   public final void onAdClosed() {
      if (this.eventRelay != null) {
         this.eventRelay.onAdClosed();
      }

      if (this.secondaryListener != null) {
         this.secondaryListener.onAdClosed();
      }

   }

   @Override
   public final void onAdInfo(AdInfo info, String first, String second) {
      callIfPresent(this.eventRelay, listener -> listener.onAdInfo(info, first, second));
      callIfPresent(this.secondaryListener, listener -> listener.onAdInfo(info, first, second));
   }

   /**
    * Start and pause reach only the secondary listener; the relay never sees these events.
    */
   @Override
   public final void onAdStarted() {
      if (this.secondaryListener != null) {
         this.secondaryListener.onAdStarted();
      }

   }

   @Override
   public final void onAdPaused() {
      if (this.secondaryListener != null) {
         this.secondaryListener.onAdPaused();
      }

   }

   @Override
   public final void onAdLeftApp() {
      if (this.eventRelay != null) {
         this.eventRelay.onAdLeftApp();
      }

      if (this.secondaryListener != null) {
         this.secondaryListener.onAdLeftApp();
      }

   }

   @Override
   public final void onOverlayShown(AdParcelable parcel) {
      // Unlike the other paired events, the secondary listener is notified before the relay here.
      callIfPresent(this.secondaryListener, listener -> listener.onOverlayShown(parcel));
      callIfPresent(this.eventRelay, listener -> listener.onOverlayShown(parcel));
   }

   @Override
   public final void onResult(ParcelHeader header) {
      // Results are the only event delivered to all three of relay, secondary listener and hub, in
      // that order.
      callIfPresent(this.eventRelay, listener -> listener.onResult(header));
      callIfPresent(this.secondaryListener, listener -> listener.onResult(header));
      callIfPresent(this.listenerHub, listener -> listener.onResult(header));
   }

   @Override
   public final void setExitState(int state) {
      callIfPresent(this.listenerHub, listener -> listener.setExitState(state));
   }

   @Override
   public final void flushPendingEvents() {
      callIfPresent(this.secondaryListener, SecondaryAdListener::flushPendingEvents);
   }

   @Override
   public final void onAdImpression() {
      if (this.eventRelay != null) {
         this.eventRelay.onAdImpression();
      }

   }

   @Override
   public final void onAdSwipeGestureClicked() {
      callIfPresent(this.eventRelay, AdEventRelay::onAdSwipeGestureClicked);
      // The swipe click is the one event that also reaches the remote releaser, after the relay.
      callIfPresent(this.remoteReleaser, RemoteReleaser::onAdSwipeGestureClicked);
   }

   @Override
   public final void onStopNotify() {
      callIfPresent(this.listenerHub, AdListenerHub::onStopNotify);
   }

   @Override
   public final void onPauseNotify() {
   }

   @Override
   public final void onResumeNotify() {
   }
}
