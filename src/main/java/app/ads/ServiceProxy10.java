/*
 * Client-side binder proxy that turns each SearchAdHandle call into a numbered transaction on the
 * remote object. Setter-style calls write a listener binder or a parcelable into a fresh parcel
 * from newParcel and pass it to sendTransaction without reading anything back. getInfoService uses
 * transactForResult and unwraps the returned binder into an AdInfoService.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.ads.StringDecoder;

public final class ServiceProxy10 extends BinderProxyBase implements SearchAdHandle {
    public ServiceProxy10(IBinder iBinder) {
        super(iBinder, StringDecoder.decode(""));
    }

    /**
     * The transaction codes are fixed per method and must match the remote side: 1 info service, 2
     * ad listener, 3 callback, 4 remote listener, 5 initialize, 6 options, 7 remote proxy, 8 event
     * callback, 10 load callback, 14 service callback.
     */
    @Override
    public final void setAdListener(AdListenerInterface callback) {
        Parcel parcel = newParcel();
        ParcelHelper.writeStrongInterface(parcel, callback);
        sendTransaction(2, parcel);
    }

    @Override
    public final AdInfoService getInfoService() {
        // The request parcel carries no arguments beyond what newParcel puts in it.
        Parcel reply = transactForResult(1, newParcel());
        AdInfoService handle = null;
        IBinder readStrongBinder = reply.readStrongBinder();
        // A null binder in the reply leaves the result null.
        if (readStrongBinder != null) {
            // If the binder's object lives in this process, queryLocalInterface returns it and it
            // is used directly; otherwise calls go through a RemoteSenderProxy wrapped around the
            // binder.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(StringDecoder.decode(""));
            if (queryLocalInterface instanceof AdInfoService) {
                handle = (AdInfoService) queryLocalInterface;
            } else {
                handle = new RemoteSenderProxy(readStrongBinder);
            }
        }
        // The reply is recycled only after the binder has been read from it, so these steps must
        // keep this order.
        reply.recycle();
        return handle;
    }

    @Override
    public final void setCallback(CallbackListener listener) {
        Parcel parcel = newParcel();
        ParcelHelper.writeStrongInterface(parcel, listener);
        sendTransaction(3, parcel);
    }

    @Override
    public final void setRemoteListener(RemoteInterface2 listener) {
        Parcel parcel = newParcel();
        ParcelHelper.writeStrongInterface(parcel, listener);
        sendTransaction(4, parcel);
    }

    @Override
    public final void setOptions(ParcelableAdOptions adOptions) {
        Parcel parcel = newParcel();
        // Options travel as a Parcelable value, not as a binder interface.
        ParcelHelper.writeParcelable(parcel, adOptions);
        sendTransaction(6, parcel);
    }

    @Override
    public final void initialize(String action, AdServiceInterface params, TemplateClickListener provider) {
        Parcel parcel = newParcel();
        // Arguments go in as the action string, then params, then provider, and the receiving side
        // must read them in that order.
        parcel.writeString(action);
        ParcelHelper.writeStrongInterface(parcel, params);
        ParcelHelper.writeStrongInterface(parcel, provider);
        sendTransaction(5, parcel);
    }

    @Override
    public final void setRemoteProxy(RemoteProxy listener) {
        Parcel parcel = newParcel();
        ParcelHelper.writeStrongInterface(parcel, listener);
        sendTransaction(7, parcel);
    }

    @Override
    public final void registerEventCallback(EventCallback listener, AdSize adSize) {
        Parcel parcel = newParcel();
        ParcelHelper.writeStrongInterface(parcel, listener);
        // The listener binder is written before the AdSize, and the remote reader expects that
        // order.
        ParcelHelper.writeParcelable(parcel, adSize);
        sendTransaction(8, parcel);
    }

    @Override
    public final void setLoadCallback(AdLoadListener aiOptions) {
        Parcel parcel = newParcel();
        ParcelHelper.writeStrongInterface(parcel, aiOptions);
        sendTransaction(10, parcel);
    }

    @Override
    public final void setServiceCallback(AdServiceCallback listener) {
        Parcel parcel = newParcel();
        ParcelHelper.writeStrongInterface(parcel, listener);
        sendTransaction(14, parcel);
    }
}
