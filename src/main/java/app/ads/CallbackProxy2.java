package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import dynamic.IObjectWrapper;
import app.ads.StringDecoder;

public final class CallbackProxy2 extends BinderProxyBase implements ConnectionService {
    public CallbackProxy2(IBinder iBinder) {
        super(iBinder, StringDecoder.decode(""));
    }

    @Override
    public final void registerCallback(IObjectWrapper wrapper, RemoteCallback callback) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.write(obtainParcel, wrapper);
        ParcelHelper.write(obtainParcel, callback);
        transact(4, obtainParcel);
    }
}
