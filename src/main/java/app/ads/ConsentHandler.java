/*
 * Bridges consent and video-controller calls to objects held by an EventSink4. applyConsent casts
 * the sink's adapter to RequestSender to set the flag, then asks the target sender's client to
 * apply it. load casts the same adapter to VideoControllerSource and wraps any RemoteException in
 * BridgeException.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import app.ads.StringDecoder;
import app.util.LogUtils;

public final class ConsentHandler implements ThrowingLoader, ConsentListener {
    public final EventSink4 eventSink;

    /**
     * Both branches store the sink the same way, so variant has no effect on state.
     */
    public ConsentHandler(EventSink4 eventSink, int variant) {
        if (variant != 1) {
            this.eventSink = eventSink;
            return;
        }
        this.eventSink = eventSink;
    }

    @Override
    public void applyConsent(boolean bl, Context context) throws ConsentException {
        try {
            ((RequestSender) this.eventSink.adapter).setEnabled(bl);
            RequestSender sender = (RequestSender) this.eventSink.target;
            try {
                sender.client.apply();
                return;
            } catch (Throwable throwable) {
                // Any throwable from apply is wrapped so that the outer catch logs it and rethrows
                // its cause inside ConsentException. A failure in setEnabled is not wrapped and
                // propagates unchanged.
                throw new BridgeException(throwable);
            }
        } catch (BridgeException exception) {
            LogUtils.logWarningThrowable(StringDecoder.decode(""), exception);
            throw new ConsentException(exception.getCause());
        }
    }

    @Override
    public VideoControllerInterface load() throws BridgeException {
        try {
            return ((VideoControllerSource) this.eventSink.adapter).getVideoController();
        } catch (RemoteException remoteException) {
            throw new BridgeException(remoteException);
        }
    }
}
