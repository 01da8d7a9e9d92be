package adservice;

import android.os.IInterface;
import android.os.RemoteException;

// The Play services advertising-id service as the ad-id client calls it over its binder.
public interface AdIdService extends IInterface {
    String getId() throws RemoteException;

    boolean getLimitTrackingFlag(boolean defaultHint) throws RemoteException;

    boolean isTrackingLimited() throws RemoteException;
}
