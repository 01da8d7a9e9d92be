package app.ads;

import android.os.IInterface;
import android.os.RemoteException;

import dynamic.IObjectWrapper;

/**
 * A rewarded ad as the ad service holds it: loads with a request and a load listener, takes the ad's callback,
 * shows in an activity.
 */
public interface AdLoaderHandle extends IInterface {
    void sendRequest(AdRequestParcel request, ResultListener2 listener) throws RemoteException;

    void deliverResult(PlayerService callback) throws RemoteException;

    void notifyEvent(IObjectWrapper activity) throws RemoteException;
}
