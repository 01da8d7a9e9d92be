package app.ads;

import android.os.Bundle;
import android.os.RemoteException;

/** Remote callback of a query-info request: transaction 3 hands the result, transaction 2 the error. */
public interface AppCallback {
    void notifyEvent(String queryInfo, String query, Bundle extras) throws RemoteException;

    void cancel(String error) throws RemoteException;
}
