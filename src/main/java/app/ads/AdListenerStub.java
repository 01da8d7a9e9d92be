/*
 * Receiving end of a binder interface that turns incoming transactions into full-screen content
 * callbacks. dispatchTransaction switches on the code and casts itself to CallbackBridge to reach
 * its listener. It then calls the matching callback only when a listener is set: 1 failed to show,
 * with an error read from the parcel; 2 showed; 3 dismissed. Code 4 is accepted with no action.
 * Unknown codes return false without touching the reply, and handled codes write a no-exception
 * reply.
 */
package app.ads;

import android.os.Parcel;

import ads.FullScreenContentCallback;
import app.ads.StringDecoder;

public abstract class AdListenerStub extends BinderBase2 implements ResultListener4 {
    public AdListenerStub() {
        super(StringDecoder.decode(""));
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1: {
                // The error is read from the parcel whether or not a listener is set.
                AdParcelable adParcelable = ParcelHelper.readParcelable(data, AdParcelable.CREATOR);
                // The cast requires every concrete subclass to be a CallbackBridge; any other
                // subclass throws ClassCastException here.
                FullScreenContentCallback listener = ((CallbackBridge) this).listener;
                if (listener != null) {
                    listener.onAdFailedToShowFullScreenContent(adParcelable.toError());
                }
                break;
            }
            case 2: {
                FullScreenContentCallback listener = ((CallbackBridge) this).listener;
                if (listener != null) {
                    listener.onAdShowedFullScreenContent();
                }
                break;
            }
            case 3: {
                FullScreenContentCallback listener = ((CallbackBridge) this).listener;
                if (listener != null) {
                    listener.onAdDismissedFullScreenContent();
                }
                break;
            }
            case 4:
                break;
            // Returning false reports the code as unhandled, and no reply is written.
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
