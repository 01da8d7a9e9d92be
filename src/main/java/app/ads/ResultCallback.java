package app.ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Told how a request (an adapter's start-up) ended: {@link AdRequestStub} takes a success (code 2) or a failure with
 * its reason (code 3); {@link BinderTextProxy} sends the failure to a remote one.
 */
public interface ResultCallback extends IInterface {
    void onFailure(String reason) throws RemoteException;
}
