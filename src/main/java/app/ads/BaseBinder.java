package app.ads;

import android.os.Parcel;
import android.os.RemoteException;

/** The binder stub base that the remote ad manager ({@link AdManagerStub}) answers through, by handleTransaction. */
public abstract class BaseBinder extends BinderBase2 {
    public BaseBinder(String descriptor) {
        super(descriptor);
    }

    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return handleTransaction(code, data, reply, flags);
    }
}
