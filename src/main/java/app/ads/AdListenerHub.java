/*
 * Relays ad, overlay, result and playback notifications to at most one listener of each kind, each
 * held in its own AtomicReference. A hub can be chained under another hub through accept. After
 * that, every forwarding method hands the call to that parent instead, so only the root of a chain
 * reaches its own listeners. Most dispatch goes through CoreUtils.dispatchIfPresent with a method
 * reference or a small wrapper object that carries the call's argument. resetAll instead reads the
 * references itself and guards each remote call.
 */
package app.ads;

import android.os.RemoteException;
import ads.overlay.OverlayListener;
import app.ads.PpsData;
import app.strings.Strings;
import app.util.CoreUtils;
import app.util.LogUtils;

import java.util.concurrent.atomic.AtomicReference;

public final class AdListenerHub implements EventListener4, Resettable, Visitor, OverlayListener, ResultCallback4 {
    public final AtomicReference<AdStateListener> adListeners;
    public final AtomicReference<AdListenerBinder> impressionListeners;

    public final AtomicReference<RemoteCallback> playbackListeners;
    public final AtomicReference<Resettable> resettables;
    public final AtomicReference<OverlayListener> overlayListeners;
    public final AtomicReference<ResultListener> resultListeners;
    /**
     * Set only by accept. While it is non-null, every method except the two empty notify methods
     * defers to it, and this hub's own references are not consulted.
     */
    public AdListenerHub parent;
    /**
     * resetAll cancels its keyset when one is present.
     */
    public final KeysetHolder mediator;

    public AdListenerHub(KeysetHolder keysetMediator) {
        this.adListeners = new AtomicReference<>();
        this.impressionListeners = new AtomicReference<>();
        this.playbackListeners = new AtomicReference<>();
        this.resettables = new AtomicReference<>();
        this.overlayListeners = new AtomicReference<>();
        this.resultListeners = new AtomicReference<>();
        this.parent = null;
        this.mediator = keysetMediator;
    }

    @Override
    public final void reset() {
        AdListenerHub parent = this.parent;
        if (parent != null) {
            parent.reset();
        } else {
            CoreUtils.dispatchIfPresent(this.resettables, Resettable::reset);
        }
    }

    @Override
    public final void onOverlayCreated() {
        AdListenerHub parent = this.parent;
        if (parent != null) {
            parent.onOverlayCreated();
            return;
        }
        // The overlay listener is called first, then the playback callback gets onStart
        // immediately followed by onStop.
        CoreUtils.dispatchIfPresent(this.overlayListeners, OverlayListener::onOverlayCreated);
        CoreUtils.dispatchIfPresent(this.playbackListeners, RemoteCallback::onStart);
        CoreUtils.dispatchIfPresent(this.playbackListeners, RemoteCallback::onStop);
    }

    @Override
    public final void onEvent(AdEvent event) {
        AdListenerHub parent = this.parent;
        if (parent != null) {
            parent.onEvent(event);
            return;
        }
        // The same event reaches the ad listener twice, through two different wrappers, in this
        // order.
        CoreUtils.dispatchIfPresent(this.adListeners, new ConsumerEvent(event, 2));
        CoreUtils.dispatchIfPresent(this.adListeners, new ForwardingConsumer(event, 2));
    }

    public final void bindConnection(ConnectionService connectionService) {
        AdListenerHub parent = this.parent;
        if (parent != null) {
            parent.bindConnection(connectionService);
        } else {
            CoreUtils.dispatchIfPresent(this.adListeners, new MultiTypeTask(connectionService));
        }
    }

    /**
     * Does nothing and, unlike the forwarding callbacks, is not passed on to a parent.
     */
    @Override
    public final void onPauseNotify() {
    }

    @Override
    public final void onResumeNotify() {
    }

    public final void resetAll() {
        AdListenerHub parent = this.parent;
        if (parent != null) {
            parent.resetAll();
            return;
        }
        // Cancelling the mediator's keyset comes before the remote listeners are told, and is
        // skipped when no keyset is held.
        MultiTypeHolder multiTypeHolder = this.mediator.keyset;
        if (multiTypeHolder != null) {
            multiTypeHolder.onCancel();
        }
        AdListenerBinder adListenerBinder = this.impressionListeners.get();
        if (adListenerBinder != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // Sends transaction code 1 with a freshly obtained parcel. A RemoteException or
                // NullPointerException is only logged as a warning, so the playback callback below
                // is still reset.
                adListenerBinder.transact(1, adListenerBinder.obtainParcel());
            } catch (RemoteException e) {
                LogUtils.logCaughtWarning(Strings.decode(""), e);
            } catch (NullPointerException e2) {
                LogUtils.logWarningThrowable(Strings.decode(""), e2);
            }
        }
        RemoteCallback remoteCallback = this.playbackListeners.get();
        if (remoteCallback != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // Failures here are also only logged, so resetAll returns normally even when both
                // remote calls fail.
                remoteCallback.onReset();
            } catch (RemoteException e3) {
                LogUtils.logCaughtWarning(Strings.decode(""), e3);
            } catch (NullPointerException e4) {
                LogUtils.logWarningThrowable(Strings.decode(""), e4);
            }
        }
    }

    @Override
    public final void onResult(StateCallbackEvent callbackEvent) {
        AdListenerHub parent = this.parent;
        if (parent != null) {
            parent.onResult(callbackEvent);
        } else {
            // The result event is wrapped with a fixed second argument of 0 before dispatch.
            CoreUtils.dispatchIfPresent(this.resultListeners, new ParcelForwarder(callbackEvent, 0));
        }
    }

    @Override
    public final void setExitState(int i) {
        AdListenerHub parent = this.parent;
        if (parent != null) {
            parent.setExitState(i);
        } else {
            // The exit state value is wrapped with the fixed second argument 6 before dispatch to
            // the overlay listener.
            CoreUtils.dispatchIfPresent(this.overlayListeners, new PpsData(i, 6));
        }
    }

    @Override
    public final void onStopNotify() {
        AdListenerHub parent = this.parent;
        if (parent != null) {
            parent.onStopNotify();
        } else {
            CoreUtils.dispatchIfPresent(this.overlayListeners, OverlayListener::onStopNotify);
        }
    }

    @Override
    public final void accept(Visitor visitor) {
        // Casts the visitor, so anything other than an AdListenerHub throws ClassCastException.
        // Passing null clears the parent and makes this hub dispatch to its own listeners again.
        this.parent = (AdListenerHub) visitor;
    }
}
