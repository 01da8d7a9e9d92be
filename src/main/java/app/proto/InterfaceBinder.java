/*
 * Service-side base binder whose constructor attaches this object as the local interface for the
 * given descriptor. onTransact first lets Binder handle codes above IBinder.LAST_CALL_TRANSACTION
 * (16777215) and requires codes at or below it to carry the matching interface token. Anything not
 * yet handled then goes to onTransactInternal, which subclasses override.
 */
package app.proto;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceBinder extends Binder implements IInterface {
    public InterfaceBinder(String interfaceName) {
        attachInterface(this, interfaceName);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public boolean onTransactInternal(int transactionId, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw null;
    }

    @Override
    public boolean onTransact(int transactionId, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (transactionId > 16777215) {
            if (super.onTransact(transactionId, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return onTransactInternal(transactionId, data, reply, flags);
    }
}
