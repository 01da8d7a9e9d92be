/*
 * Client side of a binder interface. Each call obtains a parcel, writes its arguments and
 * transacts with a fixed code: 1 for a request, 2 for a result and 5 for an event.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import dynamic.IObjectWrapper;
import app.strings.Strings;

public final class ServiceProxy extends BinderProxyBase implements AdLoaderHandle {

    public ServiceProxy(IBinder binder) {
        super(binder, Strings.decode(""));
    }

    @Override
    public final void sendRequest(AdRequestParcel adRequestParcel, ResultListener2 resultListener2) {
        Parcel parcelObtainParcel = obtainParcel();
        // The request is written before the listener, and the receiving side must read them in the
        // same order.
        ParcelHelper.writeParcelable(parcelObtainParcel, adRequestParcel);
        ParcelHelper.writeStrongInterface(parcelObtainParcel, resultListener2);
        transact(1, parcelObtainParcel);
    }

    @Override
    public final void notifyEvent(IObjectWrapper iObjectWrapper) {
        Parcel parcelObtainParcel = obtainParcel();
        ParcelHelper.writeStrongInterface(parcelObtainParcel, iObjectWrapper);
        transact(5, parcelObtainParcel);
    }

    @Override
    public final void deliverResult(PlayerService playerService) {
        Parcel parcelObtainParcel = obtainParcel();
        ParcelHelper.writeStrongInterface(parcelObtainParcel, playerService);
        transact(2, parcelObtainParcel);
    }
}
