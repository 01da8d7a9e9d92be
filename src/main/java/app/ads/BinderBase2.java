package app.ads;

import android.os.Parcel;
import android.os.RemoteException;

/** The ad SDK's binder stub base: app.proto.InterfaceBinder, whose transaction hook the ad stubs override as dispatchTransaction. */
public abstract class BinderBase2 extends app.proto.InterfaceBinder {
    public BinderBase2(String descriptor) {
        super(descriptor);
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override
    public boolean onTransactInternal(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return dispatchTransaction(code, data, reply, flags);
    }
}
