/*
 * Receives an ad's full-screen events as binder transactions and forwards each to callback,
 * dropping them while callback is null.
 */
package app.ads;

import android.os.Parcel;

import ads.FullScreenContentCallback;

/**
 * Hands an app-open ad's full-screen events (1 shown, 2 dismissed, 3 failed to show, 4 impression) to the app's
 * {@link FullScreenContentCallback}.
 */
public final class CallbackAdapter extends BinderBase2 implements RemoteCallback {
    /**
     * Read afresh on each event, so replacing it redirects later events.
     */
    public FullScreenContentCallback callback;

    public CallbackAdapter() {
        super(StringDecoder.decode(""));
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Known codes write an empty exception header to reply; any other code returns false and
        // nothing is written.
        switch (code) {
            case 1:
                onStart();
                break;
            case 2:
                onReset();
                break;
            case 3:
                // Code 3 carries the failure as an AdParcelable, which toError turns into the
                // app's error.
                onEvent(ParcelHelper.readParcelable(data, AdParcelable.CREATOR));
                break;
            case 4:
                onStop();
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }

    @Override
    public final void onStart() {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }

    @Override
    public final void onReset() {
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }

    @Override
    public final void onEvent(AdParcelable adParcelable) {
        if (callback != null) {
            callback.onAdFailedToShowFullScreenContent(adParcelable.toError());
        }
    }

    /**
     * Code 4 is acknowledged, but nothing is forwarded.
     */
    @Override
    public final void onStop() {
    }
}
