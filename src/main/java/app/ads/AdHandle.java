package app.ads;

import android.os.IInterface;
import android.os.RemoteException;

import dynamic.IObjectWrapper;

/**
 * The ad manager of one full-screen ad (interstitial, app-open): takes its listeners, loads the ad and shows it.
 */
public interface AdHandle extends IInterface {
    void setOpenListener(OpenListener listener) throws RemoteException;

    void setCallback(ResultListener4 callback) throws RemoteException;

    boolean loadAd(AdRequestParcel request) throws RemoteException;

    void setMuted(boolean muted) throws RemoteException;

    void showAd(IObjectWrapper activity) throws RemoteException;
}
