/*
 * Client side of a Binder interface that writes arguments into a Parcel and sends them as numbered
 * transactions. The write order must match the order the receiving side reads: two strings then a
 * Bundle for code 3, one string for code 2.
 */
package app.ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import app.ads.StringDecoder;

public final class ServiceProxy7 extends BinderProxyBase implements AppCallback {
    public ServiceProxy7(IBinder impl) {
        // Interface descriptor passed to the base proxy.
        super(impl, StringDecoder.decode(""));
    }

    @Override
    public final void notifyEvent(String legacyKeyValue, String expireMs, Bundle legacyBundle) {
        Parcel _data = obtainParcel();
        _data.writeString(legacyKeyValue);
        _data.writeString(expireMs);
        ParcelHelper.writeParcelable(_data, legacyBundle);
        // Transaction code 3 identifies notifyEvent to the remote side.
        sendTransaction(3, _data);
    }

    @Override
    public final void cancel(String legacyKeyValue) {
        Parcel _data = obtainParcel();
        _data.writeString(legacyKeyValue);
        // Transaction code 2 identifies cancel.
        sendTransaction(2, _data);
    }
}
