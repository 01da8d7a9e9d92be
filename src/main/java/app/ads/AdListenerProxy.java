/*
 * Client-side binder proxy that forwards ad lifecycle events to another process as transactions.
 * Each callback obtains a parcel from the base class, writes its argument if it has one, and sends
 * it under a fixed code: 1 closed, 2 failed with an int code, 3 left application, 4 loaded, 5
 * opened, 6 clicked, 7 impression, 8 failed with a parcelable error. The receiving side must use
 * the same code numbers.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import app.ads.StringDecoder;

public final class AdListenerProxy extends BinderProxyBase implements AdListenerInterface {
    public AdListenerProxy(IBinder iBinder) {
        super(iBinder, StringDecoder.decode(""));
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        Parcel data = obtainParcel();
        data.writeInt(errorCode);
        sendTransaction(2, data);
    }

    @Override
    public final void onAdFailedToLoadWithError(AdParcelable adParcelable) {
        Parcel data = obtainParcel();
        // The error goes through ParcelHelper, so the receiver has to read it back with the
        // matching helper.
        ParcelHelper.writeParcelable(data, adParcelable);
        sendTransaction(8, data);
    }

    @Override
    public final void onAdClosed() {
        sendTransaction(1, obtainParcel());
    }

    @Override
    public final void onAdLeftApplication() {
        sendTransaction(3, obtainParcel());
    }

    @Override
    public final void onAdLoaded() {
        sendTransaction(4, obtainParcel());
    }

    @Override
    public final void onAdOpened() {
        sendTransaction(5, obtainParcel());
    }

    @Override
    public final void onAdClicked() {
        sendTransaction(6, obtainParcel());
    }

    @Override
    public final void onAdImpression() {
        sendTransaction(7, obtainParcel());
    }
}
