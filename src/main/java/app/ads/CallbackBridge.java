/*
 * Adapts AdListenerStub callbacks onto a FullScreenContentCallback: release reports dismissal,
 * stop reports the ad shown, deliver reports a show failure, and start does nothing.
 */
package app.ads;

import ads.FullScreenContentCallback;

public final class CallbackBridge extends AdListenerStub {
    public final FullScreenContentCallback listener;

    @Override
    public final void start() {
    }

    public CallbackBridge(final FullScreenContentCallback listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void release() {
        // A null listener is allowed, which turns each forwarding callback into a no-op.
        final FullScreenContentCallback listener = this.listener;
        if (listener != null) {
            listener.onAdDismissedFullScreenContent();
        }
    }

    @Override
    public final void stop() {
        final FullScreenContentCallback listener = this.listener;
        if (listener != null) {
            listener.onAdShowedFullScreenContent();
        }
    }

    @Override
    public final void deliver(final AdParcelable adParcelable) {
        final FullScreenContentCallback listener = this.listener;
        if (listener != null) {
            // The parcel is converted with toError before forwarding, so a null adParcelable
            // throws NullPointerException here whenever a listener is set.
            listener.onAdFailedToShowFullScreenContent(adParcelable.toError());
        }
    }
}
