package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.IObjectWrapper;

/** The proxy of the service a remote module gives {@link RemoteModuleLoader}: it starts the module for the app. */
public final class ModuleInitProxy extends BinderProxyBase {
    public ModuleInitProxy(IBinder binder) {
        super(binder, StringDecoder.decode(""));
    }

    /** Starts the module with the app's context, its id and an optional extra value. */
    public final void initialize(IObjectWrapper context, String appId, String extra) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.writeInterface(data, context);
        data.writeString(appId);
        data.writeString(extra);
        sendTransaction(1, data);
    }
}
