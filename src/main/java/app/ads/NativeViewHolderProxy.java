/*
 * Forwards query-info requests to a remote generator over binder as transaction 1, with no result
 * read back.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.IObjectWrapper;

/** The proxy of a remote {@link NativeViewHolder}. */
public final class NativeViewHolderProxy extends BinderProxyBase implements NativeViewHolder {
    public NativeViewHolderProxy(IBinder binder) {
        super(binder, StringDecoder.decode(""));
    }

    @Override
    public final void requestQueryInfo(IObjectWrapper context, QueryInfoRequest request, AppCallback callback)
            throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.writeInterface(data, context);
        ParcelHelper.writeParcelable(data, request);
        // A callback that is not an IInterface goes over as a null binder, so the remote side then
        // has nothing to answer through.
        data.writeStrongBinder(callback instanceof IInterface ? ((IInterface) callback).asBinder() : null);
        sendTransaction(1, data);
    }
}
