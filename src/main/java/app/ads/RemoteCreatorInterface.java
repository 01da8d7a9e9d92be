package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import dynamic.IObjectWrapper;

/** A remote creator of ad loader builders: gives the binder of a new builder ({@link SearchAdHandle}) for an ad unit. */
public interface RemoteCreatorInterface extends IInterface {
    IBinder createInstance(IObjectWrapper context, String adUnitId, AdListener adapterCreator, int version) throws RemoteException;
}
