/*
 * Client-side binder proxy that turns each RemoteCallback call into a transaction. Start uses code
 * 1, reset 2, event 3 carrying the AdParcelable, and stop 4.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import app.ads.StringDecoder;

public final class ServiceProxy11 extends BinderProxyBase implements RemoteCallback {
    public ServiceProxy11(IBinder iBinder) {
        // The interface descriptor given here is written into every outgoing parcel and must match
        // the one the remote stub checks.
        super(iBinder, StringDecoder.decode(""));
    }

    @Override
    public final void onStart() {
        sendTransaction(1, obtainParcel());
    }

    @Override
    public final void onStop() {
        sendTransaction(4, obtainParcel());
    }

    @Override
    public final void onReset() {
        sendTransaction(2, obtainParcel());
    }

    @Override
    public final void onEvent(AdParcelable adParcelable) {
        Parcel data = obtainParcel();
        ParcelHelper.writeParcelable(data, adParcelable);
        sendTransaction(3, data);
    }
}
