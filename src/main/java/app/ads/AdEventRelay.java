/*
 * Relays ad lifecycle callbacks from one source to up to five listeners, each held in an
 * AtomicReference so it can be set or swapped while callbacks run. App events that arrive before
 * the ad has loaded are buffered in a bounded queue. onAdLoaded marks the ad as loaded and flushes
 * that queue to the full-screen listener once readyFlag is also set; after that, events go
 * straight through. A load failure discards the buffer instead, and onAdRequested turns buffering
 * back on for the next request.
 */
package app.ads;

import android.annotation.TargetApi;
import android.os.RemoteException;
import android.util.Pair;

import app.util.CoreUtils;
import app.util.LogUtils;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class AdEventRelay implements ResultCallback10, Task,
    EventListener4, AdCloseListener, Notifier, AdImpressionListener,
    ResultCallback4, AdStateListener,
    AdExpiryListener {
  /**
   * Listener slots start empty and may be set or cleared at any time; each callback reads the
   * current value when it fires.
   */
  public final AtomicReference<AdListenerInterface> adListener = new AtomicReference<>();
  public final AtomicReference<ServiceCallback> fullScreenListener = new AtomicReference<>();
  public final AtomicReference<ResultListener> nativeListener = new AtomicReference<>();
  public final AtomicReference<AdServiceInterface2> rewardListener = new AtomicReference<>();
  public final AtomicReference<ResultListener4> overlayListener = new AtomicReference<>();

  /**
   * True while app events should be buffered. Once the buffer has been flushed or dropped it is
   * false, and onAppEvent then forwards each event directly to the full-screen listener.
   */
  public final AtomicBoolean acceptingEvents = new AtomicBoolean(true);
  /**
   * Flushing needs both this flag and initializedFlag. No method of this class sets it, so it must
   * be set to true from outside before buffered events are delivered.
   */
  public final AtomicBoolean readyFlag = new AtomicBoolean(false);
  /**
   * Set when the ad has loaded and cleared by onAdRequested, so a new request waits for its own
   * load before flushing.
   */
  public final AtomicBoolean initializedFlag = new AtomicBoolean(false);

  public final BlockingQueue<Pair<String, String>> pendingEvents;
  public final EventBus eventSink;

  public AdEventRelay(EventBus eventSink) {
    // Queue capacity comes from a feature flag. ArrayBlockingQueue rejects a capacity below 1 with
    // IllegalArgumentException, so the flag value must be positive.
    int maxQueueSize = FeatureFlags.instance.store.get(Flags.numberSetting325).intValue();
    this.pendingEvents = new ArrayBlockingQueue<>(maxQueueSize);
    this.eventSink = eventSink;
  }

  @Override
  public final void onAdRequested(AdRequest adRequest) {
    // A new request turns buffering back on and forgets the previous load, so events for this
    // request are held until it loads.
    acceptingEvents.set(true);
    initializedFlag.set(false);
  }

  @Override
  public final void onAdFailedToLoad(AdParcelable request) {

        // The main listener hears the failure twice, first as the bare code and then with the full
        // parcelable; the reward listener is told after that.
        CoreUtils.dispatchIfPresent(adListener, listener -> {
            listener.onAdFailedToLoad(request.code);
        });

        CoreUtils.dispatchIfPresent(adListener, listener ->
                listener.onAdFailedToLoadWithError(request));

        CoreUtils.dispatchIfPresent(rewardListener, req -> {
            req.onAdFailedToLoad(request);
        });

        // Buffering stops and queued events are discarded rather than delivered. Later app events
        // go straight to the full-screen listener until the next onAdRequested.
        acceptingEvents.set(false);

        pendingEvents.clear();
  }

  @Override
  @TargetApi(5)
  public final synchronized void onAppEvent(final String name, final String info) {
    // With buffering off, the event skips the queue entirely.
    if (!acceptingEvents.get()) {
      CoreUtils.dispatchIfPresent(fullScreenListener, item -> item.onAppEvent(name, info));
      return;
    }

    // Events are held back until the ad has loaded; a full queue drops the event.
    if (!this.pendingEvents.offer(new Pair<>(name, info))) {
        // offer returns false at capacity without blocking. The overflowing event is then logged
        // and posted to the event sink with its name and info as parameters. Example: with
        // capacity 2, a third event before load is posted, not queued.
        LogUtils.logDebug(Strings.StringDecoder.decode(""));
        EventBus eventBus = this.eventSink;
        // With no sink, the overflow event is lost after the log line.
        if (eventBus == null) {
          return;
        }
        EventRecord event = EventRecord.create(Strings.StringDecoder.decode(""));
        event.params.put(Strings.StringDecoder.decode(""), name);
        event.params.put(Strings.StringDecoder.decode(""), info);
        eventBus.post(event);
    }
  }

  @Override
  public final void onAdClicked() {
    // RemoteException and NullPointerException from the listener are logged and suppressed, so a
    // failing listener never propagates out of the callback. Each direct callback below repeats
    // this pattern.
    final AdListenerInterface listener = this.adListener.get();
    if (listener != null) {
      try {
        listener.onAdClicked();
      } catch (RemoteException e) {
        LogUtils.logCaughtWarning(Strings.StringDecoder.decode(""), e);
      } catch (NullPointerException e) {
        LogUtils.logWarningThrowable(Strings.StringDecoder.decode(""),
            e);
      }
    }
  }

  @Override
  public final void onAdOpened() {
    final AdListenerInterface listener = this.adListener.get();
    if (listener != null) {
      try {
        listener.onAdOpened();
      } catch (RemoteException e) {
        LogUtils.logCaughtWarning(Strings.StringDecoder.decode(""), e);
      } catch (NullPointerException e) {
        LogUtils.logWarningThrowable(Strings.StringDecoder.decode(""),
            e);
      }
    }

    // After the main listener, the overlay listener is told to stop and then to start. The
    // reference is read again before start, so a listener swapped in between receives only the
    // start call.
    final ResultListener4 overlay = this.overlayListener.get();
    if (overlay != null) {
      try {
        overlay.stop();
      } catch (RemoteException e) {
        LogUtils.logCaughtWarning(Strings.StringDecoder.decode(""), e);
      } catch (NullPointerException e) {
        LogUtils.logWarningThrowable(Strings.StringDecoder.decode(""),
            e);
      }
    }

    final ResultListener4 overlayAgain = this.overlayListener.get();
    if (overlayAgain != null) {
      try {
        overlayAgain.start();
      } catch (RemoteException e) {
        LogUtils.logCaughtWarning(Strings.StringDecoder.decode(""), e);
      } catch (NullPointerException e) {
        LogUtils.logWarningThrowable(Strings.StringDecoder.decode(""),
            e);
      }
    }
  }

  @Override
  public final void onAdClosed() {
    final AdListenerInterface listener = this.adListener.get();
    if (listener != null) {
      try {
        listener.onAdClosed();
      } catch (RemoteException e) {
        LogUtils.logCaughtWarning(Strings.StringDecoder.decode(""), e);
      } catch (NullPointerException e) {
        LogUtils.logWarningThrowable(Strings.StringDecoder.decode(""),
            e);
      }
    }

    final ResultListener4 overlay = this.overlayListener.get();
    if (overlay != null) {
      try {
        // Closing releases the overlay listener after the main listener has been told.
        overlay.release();
      } catch (RemoteException e) {
        LogUtils.logCaughtWarning(Strings.StringDecoder.decode(""), e);
      } catch (NullPointerException e) {
        LogUtils.logWarningThrowable(Strings.StringDecoder.decode(""),
            e);
      }
    }
  }

  @Override
  public final void onAdFailedToShow(AdParcelable request) {

            // Only the overlay listener learns that showing failed; the main listener gets no call
            // here.
            CoreUtils.dispatchIfPresent(overlayListener, listener -> {
                listener.deliver(request);
            });

  }

  @Override
  public final void onNativeAdResult(ResultFunction2 nativeAd) {
        CoreUtils.dispatchIfPresent(nativeListener, result -> {
            result.onNativeAdResult(nativeAd);
        });

  }

  /**
   * Synchronized, so this read cannot interleave with onAppEvent or onAdLoaded, which share the
   * same monitor.
   */
  public final synchronized AdListenerInterface getAdListener() {
    return this.adListener.get();
  }

  @Override
  public final synchronized void onAdLoaded() {
    final AdListenerInterface listener = this.adListener.get();
    if (listener != null) {
      try {
        listener.onAdLoaded();
      } catch (RemoteException e) {
        LogUtils.logCaughtWarning(Strings.StringDecoder.decode(""), e);
      } catch (NullPointerException e) {
        LogUtils.logWarningThrowable(Strings.StringDecoder.decode(""),
            e);
      }
    }

    final AdServiceInterface2 rewardService = this.rewardListener.get();
    if (rewardService != null) {
      try {
        // The reward listener is notified after the main one.
        rewardService.onAdLoaded();
      } catch (RemoteException e) {
        LogUtils.logCaughtWarning(Strings.StringDecoder.decode(""), e);
      } catch (NullPointerException e) {
        LogUtils.logWarningThrowable(Strings.StringDecoder.decode(""),
            e);
      }
    }

    // The loaded flag is set before flushing so flushPendingEvents can pass its check. If
    // readyFlag is still false, events stay queued until flushPendingEvents is called again.
    this.initializedFlag.set(true);
    flushPendingEvents();
  }

  @TargetApi(5)
  public final void flushPendingEvents() {
    // Both flags must be true; otherwise the call does nothing and the queue is kept.
    if (this.readyFlag.get() && this.initializedFlag.get()) {
      // Events are delivered in arrival order, each to whichever full-screen listener is current
      // at that moment.
      for (final Pair<String, String> event : this.pendingEvents) {
          CoreUtils.dispatchIfPresent(fullScreenListener, l ->
                  l.onAppEvent(event.first, event.second));
      }
      this.pendingEvents.clear();
      // Turning buffering off after clearing means later events are forwarded directly instead of
      // queued.
      this.acceptingEvents.set(false);
    }
  }

  @Override
  public final void onAdImpression() {

    final AdListenerInterface listener = this.adListener.get();
    if (listener != null) {
      try {
        listener.onAdImpression();
      } catch (RemoteException e) {
        LogUtils.logCaughtWarning(Strings.StringDecoder.decode(""), e);
      } catch (NullPointerException e) {
        LogUtils.logWarningThrowable(Strings.StringDecoder.decode(""),
            e);
      }
    }
  }

  @Override
  public final void onAdLeftApplication() {
    final AdListenerInterface listener = this.adListener.get();
    if (listener != null) {
      try {
        listener.onAdLeftApplication();
      } catch (RemoteException e) {
        LogUtils.logCaughtWarning(Strings.StringDecoder.decode(""), e);
      } catch (NullPointerException e) {
        LogUtils.logWarningThrowable(Strings.StringDecoder.decode(""),
            e);
      }
    }
  }

  /**
   * Service events and the started, completed and payload callbacks are accepted but ignored here.
   */
  @Override
  public final void onServiceEvent(RemoteInterface2 serviceCallback, String eventType,
                      String eventData) {

  }

  @Override
  public final void onAdStarted() {

  }

  @Override
  public final void onAdCompleted() {

  }

  @Override
  public final void onAdPayload(AdPayload adStatePayload) {

  }
}
