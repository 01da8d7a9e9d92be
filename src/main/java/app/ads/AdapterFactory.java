/*
 * Receiving side of the adapter creator. dispatchTransaction reads one class-name string per call
 * and routes on the code: 1 creates a mediation adapter, 2 checks for an adapter class, 3 creates
 * a bidding adapter, 4 checks for a signal adapter class. Each handled call writes the
 * no-exception marker to the reply before its result. Unknown codes return false and write
 * nothing. Subclasses supply the four abstract operations.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The adapter creator's binder stub: the app's side of {@link AdListener}, which the ad services call to find out
 * whether an adapter class is there and to create mediation and bidding adapters by class name.
 */
public abstract class AdapterFactory extends BinderBase2 implements AdListener {
    public AdapterFactory() {
        super(StringDecoder.decode(""));
    }

    public static AdListener asInterface(IBinder binder) {
        // A null binder gives null rather than a proxy.
        if (binder == null) {
            return null;
        }
        // When the binder lives in this process, queryLocalInterface returns the object itself and
        // no proxy is needed. Only otherwise is the binder wrapped in an AdapterFactoryProxy.
        IInterface local = binder.queryLocalInterface(StringDecoder.decode(""));
        return local instanceof AdListener ? (AdListener) local : new AdapterFactoryProxy(binder);
    }

    public abstract boolean isAdapterClass(String adapterClassName) throws RemoteException;

    public abstract IMediationAdapter createAdapter(String adapterClassName) throws RemoteException;

    public abstract IRtbAdapter createRtbAdapter(String adapterClassName) throws RemoteException;

    public abstract boolean isSignalAdapterClass(String adapterClassName) throws RemoteException;

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                IMediationAdapter adapter = createAdapter(data.readString());
                reply.writeNoException();
                // The created adapter goes back as an interface binder, while the two checks
                // answer with the int 1 or 0.
                ParcelHelper.writeStrongInterface(reply, adapter);
                return true;
            case 2:
                boolean isAdapter = isAdapterClass(data.readString());
                reply.writeNoException();
                reply.writeInt(isAdapter ? 1 : 0);
                return true;
            case 3:
                IRtbAdapter rtbAdapter = createRtbAdapter(data.readString());
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, rtbAdapter);
                return true;
            case 4:
                boolean isSignalAdapter = isSignalAdapterClass(data.readString());
                reply.writeNoException();
                reply.writeInt(isSignalAdapter ? 1 : 0);
                return true;
            default:
                // Returning false tells the base class that this code is not handled here.
                return false;
        }
    }
}
