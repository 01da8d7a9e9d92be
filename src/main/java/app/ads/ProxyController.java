/*
 * Receives ad lifecycle events and routes each one to one of three targets. The remote listener is
 * cast to ListenerProxy to reach its publisher, reward, interstitial and app-event handlers. The
 * ErrorReporter is installed through setAdListener. The third target is a pending AdRequestHolder.
 * Every method is synchronized on this, matching the GuardedBy fields, so targets can be replaced
 * while events arrive. Each event method does nothing when its target is null.
 */
package app.ads;

import javax.annotation.concurrent.GuardedBy;

import text.Strings;
import app.util.LogUtils;
import dynamic.ObjectWrapper;

public final class ProxyController extends AbstractListener implements ListenerContract {
    /**
     * Most event methods cast this to ListenerProxy, so it must be one whenever those events
     * arrive.
     */
    @GuardedBy("this")
    public AdEventListener4 remote;
    /**
     * Receives error codes and load completion, and is replaced only through setAdListener.
     */
    @GuardedBy("this")
    public ErrorReporter listener;
    /**
     * Request whose impression and load-failure events are handled here.
     */
    @GuardedBy("this")
    public AdRequestHolder pendingRequest;

    @Override
    public final synchronized void onVideoStarted(ObjectWrapper wrapper) {
        AdEventListener4 remote = this.remote;
        if (remote != null) {
            ListenerProxy proxy = (ListenerProxy) remote;
            // Video start and pause reach publisher listeners through method references on
            // VideoEventListener.
            proxy.publisherHandler.dispatch(VideoEventListener::onVideoStart);
        }
    }

    @Override
    public final synchronized void onVideoPaused(ObjectWrapper wrapper) {
        AdEventListener4 remote = this.remote;
        if (remote != null) {
            ListenerProxy proxy = (ListenerProxy) remote;
            proxy.publisherHandler.dispatch(VideoEventListener::onVideoPause);
        }
    }

    @Override
    public final synchronized void onVideoEnded(ObjectWrapper wrapper) {
        AdEventListener4 remote = this.remote;
        if (remote != null) {
            ListenerProxy proxy = (ListenerProxy) remote;
            // Video end is reported to the reward handler as completion.
            proxy.rewardHandler.notifyCompleted();
        }
    }

    @Override
    public final synchronized void onAdError(ObjectWrapper wrapper, int i) {
        ErrorReporter errorReporter = this.listener;
        if (errorReporter != null) {
            // The error code is passed through unchanged.
            errorReporter.reportError(i);
        }
    }

    @Override
    public final synchronized void onRewardGranted(ObjectWrapper wrapper, ParcelableItem3 placement) {
        AdEventListener4 remote = this.remote;
        if (remote != null) {
            ListenerProxy proxy = (ListenerProxy) remote;
            // The placement is wrapped in an ActionListener before dispatch to the reward handler.
            proxy.rewardHandler.dispatch(new ActionListener(placement));
        }
    }

    @Override
    public final synchronized void onAdImpression(ObjectWrapper wrapper) {
        AdRequestHolder pending = this.pendingRequest;
        if (pending != null) {
            // An impression schedules a DispatchTask4 on the config's executor, carrying the
            // holder with its request, parameters and listener.
            pending.config.executor.execute(new DispatchTask4(pending, pending.request, pending.adRequestParams, pending.listener));
        }
    }

    @Override
    public final synchronized void onAdClosed(ObjectWrapper wrapper) {
        AdEventListener4 remote = this.remote;
        if (remote != null) {
            ListenerProxy proxy = (ListenerProxy) remote;
            proxy.interstitialHandler.notifyClosed();
        }
    }

    @Override
    public final synchronized void onAdLoaded(ObjectWrapper wrapper) {
        ErrorReporter errorReporter = this.listener;
        if (errorReporter != null) {
            // Locks the reporter itself, then completes its callback future with null. This
            // assumes the callback is a SettableFuture.
            synchronized (errorReporter) {
                SettableFuture resultFuture = (SettableFuture) errorReporter.callback;
                resultFuture.set(null);
            }
        }
    }

    @Override
    public final synchronized void onAdClicked(ObjectWrapper wrapper) {
        AdEventListener4 remote = this.remote;
        if (remote != null) {
            ListenerProxy proxy = (ListenerProxy) remote;
            // Clicks are reported to app-event listeners as swipe-gesture clicks.
            proxy.appEventHandler.notifyListeners(Notifier::onAdSwipeGestureClicked);
        }
    }

    @Override
    public final synchronized void onAdFailedToLoad(ObjectWrapper wrapper, int i) {
        AdRequestHolder adRequestHolder = this.pendingRequest;
        if (adRequestHolder != null) {
            ClientEvent listener = adRequestHolder.listener;
            // Only a warning is logged here. Its text is a decoded prefix followed by the
            // listener's reason, and a null reason becomes the text "null" via String.valueOf.
            String adLoadExceptionReason = listener.reason;
            String valueOf = String.valueOf(adLoadExceptionReason);
            // With an empty reason, a fresh copy of the prefix alone is used.
            String concat = valueOf.length() != 0 ? Strings.decode("").concat(valueOf) : new String(Strings.decode(""));
            LogUtils.logWarning(concat);
        }
    }

    @Override
    public final synchronized void onAdOpened(ObjectWrapper wrapper) {
        AdEventListener4 remote = this.remote;
        if (remote != null) {
            // Opened is the one event passed to the remote listener as the same callback.
            remote.onAdOpened(wrapper);
        }
    }

    @Override
    public final synchronized void setAdListener(ErrorReporter errorReporter) {
        // Assigning under the lock means an event in progress finishes with the old reporter
        // before the new one takes effect.
        this.listener = errorReporter;
    }
}
