package app.ads;

import android.os.IInterface;
import android.os.RemoteException;

/** The SDK's callback service an adapter reports an ad's events to across the binder. */
public interface AdapterService extends IInterface {
    void dispatchEvent(AdParcelable adParcelable) throws RemoteException;
}
