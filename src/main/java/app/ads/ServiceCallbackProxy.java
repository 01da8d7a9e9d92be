package app.ads;

import android.os.IBinder;
import android.os.Parcel;

/** The proxy of a remote {@link ServiceCallback}: the call {@link CallbackStub3} answers. */
public final class ServiceCallbackProxy extends BinderProxyBase implements ServiceCallback {
    public ServiceCallbackProxy(IBinder binder) {
        super(binder, StringDecoder.decode(""));
    }

    @Override
    public final void onMessage(String name, String info) {
        Parcel data = obtainParcel();
        data.writeString(name);
        data.writeString(info);
        sendTransaction(1, data);
    }
}
