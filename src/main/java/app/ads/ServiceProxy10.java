package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.ads.StringDecoder;

public final class ServiceProxy10 extends BinderProxyBase implements AdServiceBridge {
    public ServiceProxy10(IBinder iBinder) {
        super(iBinder, StringDecoder.decode(""));
    }

    @Override
    public final void addCallback(AdServiceCallback callback) {
        Parcel parcel = newParcel();
        ParcelHelper.writeStrongInterface(parcel, callback);
        sendTransaction(2, parcel);
    }

    @Override
    public final AdServiceHandle getService() {
        Parcel reply = transactForResult(1, newParcel());
        AdServiceHandle handle = null;
        IBinder readStrongBinder = reply.readStrongBinder();
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(StringDecoder.decode(""));
            if (queryLocalInterface instanceof AdServiceHandle) {
                handle = (AdServiceHandle) queryLocalInterface;
            } else {
                handle = new AdServiceHandleProxy(readStrongBinder);
            }
        }
        reply.recycle();
        return handle;
    }

    @Override
    public final void notifyEvent(ParcelableAdOptions adOptions) {
        Parcel parcel = newParcel();
        ParcelHelper.writeParcelable(parcel, adOptions);
        sendTransaction(6, parcel);
    }

    @Override
    public final void requestAction(String action, RequestParams params, ParamsProvider provider) {
        Parcel parcel = newParcel();
        parcel.writeString(action);
        ParcelHelper.writeStrongInterface(parcel, params);
        ParcelHelper.writeStrongInterface(parcel, provider);
        sendTransaction(5, parcel);
    }

    @Override
    public final void setOptions(ServiceOptions aiOptions) {
        Parcel parcel = newParcel();
        ParcelHelper.writeStrongInterface(parcel, aiOptions);
        sendTransaction(10, parcel);
    }
}
