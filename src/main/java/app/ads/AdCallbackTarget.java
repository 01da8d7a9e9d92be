package app.ads;

import android.os.RemoteException;

/**
 * The ad listener over the binder that the mediation listener forwarders ({@code app.ads.adapter.*ListenerForwarder})
 * pass a mediated ad's events on to.
 */
public interface AdCallbackTarget {
    void handleClick() throws RemoteException;

    void seekToStart() throws RemoteException;

    void pause() throws RemoteException;

    void play() throws RemoteException;

    void skipPrevious() throws RemoteException;

    void handleAppEvent(String name, String info) throws RemoteException;
}
