package app.ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The ad listener an ad manager tells of its ad's load and life (the stub is {@link ServiceStub5}, the proxy
 * {@link AdListenerProxy}).
 */
public interface AdListenerInterface extends IInterface {
    void onAdClosed() throws RemoteException;

    void onAdFailedToLoad(int errorCode) throws RemoteException;

    void onAdLeftApplication() throws RemoteException;

    void onAdLoaded() throws RemoteException;

    void onAdOpened() throws RemoteException;

    void onAdClicked() throws RemoteException;

    void onAdImpression() throws RemoteException;

    void onAdFailedToLoadWithError(AdParcelable adParcelable) throws RemoteException;
}
