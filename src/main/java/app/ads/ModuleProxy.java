/*
 * Forwards createInstance to a remote creator over binder: the arguments go into one parcel in a
 * fixed order, transaction code 1 is sent, and the strong binder read from the reply is returned.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.IObjectWrapper;

/** The proxy of a remote {@link RemoteCreatorInterface}, as the ads module or the creator service gives it. */
public final class ModuleProxy extends BinderProxyBase implements RemoteCreatorInterface {
    public ModuleProxy(IBinder binder) {
        super(binder, StringDecoder.decode(""));
    }

    @Override
    public final IBinder createInstance(IObjectWrapper context, String adUnitId, AdListener adapterCreator, int version)
            throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.writeInterface(data, context);
        data.writeString(adUnitId);
        ParcelHelper.writeInterface(data, adapterCreator);
        data.writeInt(version);
        Parcel reply = transactForReply(1, data);
        IBinder binder = reply.readStrongBinder();
        // The binder is read before the reply is recycled, since reading it afterwards would use a
        // released parcel.
        reply.recycle();
        return binder;
    }
}
