package app.ads;

import android.os.IInterface;
import android.os.RemoteException;

/** Told over the binder how an overlay load ({@link OverlayAdLoader}) ended: null when it went well, else the error. */
public interface ResponseCallback extends IInterface {
    void sendResult(AdParcelable error) throws RemoteException;
}
