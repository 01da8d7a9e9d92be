/*
 * Client-side binder proxy. Each method fills a fresh parcel from obtainParcel, writing either a
 * name string or a typed payload and then the callback. It sends the parcel through transact with
 * a fixed code: 4 for begin, 5 for stop, 6 for end, 7 for name. The remote side must read the
 * arguments in this same order. The interface descriptor passed to the superclass comes from
 * StringDecoder.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import app.ads.StringDecoder;

public final class BinderServiceProxy extends BinderProxyBase implements AdCallback2 {
    public BinderServiceProxy(IBinder iBinder) {
        super(iBinder, StringDecoder.decode(""));
    }

    @Override
    public final void onName(String name, FileCallback callback) {
        Parcel parcel = obtainParcel();
        parcel.writeString(name);
        ParcelHelper.writeCallback(parcel, callback);
        transact(7, parcel);
    }

    @Override
    public final void onStop(AdPayload payload, FileCallback callback) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeTyped(parcel, payload);
        ParcelHelper.writeCallback(parcel, callback);
        transact(5, parcel);
    }

    @Override
    public final void onBegin(AdPayload payload, FileCallback callback) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeTyped(parcel, payload);
        ParcelHelper.writeCallback(parcel, callback);
        transact(4, parcel);
    }

    @Override
    public final void onEnd(AdPayload payload, FileCallback callback) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeTyped(parcel, payload);
        ParcelHelper.writeCallback(parcel, callback);
        transact(6, parcel);
    }
}
