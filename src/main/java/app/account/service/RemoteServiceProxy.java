/*
 * Client-side proxy for a remote GetServiceListener. onServiceAvailable writes the interface
 * token, the callbacks binder and the request into a parcel and sends it to the remote binder as
 * transaction 46.
 */
package app.account.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import app.ads.BinderBase2;
import strings.Strings;

public final class RemoteServiceProxy implements GetServiceListener {
    public final IBinder binder;

    public RemoteServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    /**
     * Returns the binder pointing at this proxy's target.
     */
    @Override
    public final IBinder asBinder() {
        return binder;
    }

    @Override
    public final void onServiceAvailable(ServiceCallbacks serviceCallbacks,
                                         GetServiceRequest getServiceRequest) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            parcel.writeInterfaceToken(Strings.decode(""));
            parcel.writeStrongBinder((BinderBase2) serviceCallbacks);
            // The 1 marks the request as present ahead of its fields.
            parcel.writeInt(1);
            GetRequestCreator.writeRequest(getServiceRequest, parcel, 0);
            binder.transact(46, parcel, reply, 0);
            // Rethrows any exception the remote side wrote into the reply.
            reply.readException();
        } finally {
            // Both parcels are recycled even when transact or readException throws.
            reply.recycle();
            parcel.recycle();
        }
    }
}
