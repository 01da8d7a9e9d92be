package app.ads;

import android.os.IInterface;

/**
 * Told the outcome of an app-open ad's load: the loaded ad, or the error (stub {@link ResponseCallbackBase}).
 */
public interface OpenListener extends IInterface {
    void onResponseStarted(ConnectionService service);

    void onStatusChanged(int status);

    void onDataReceived(AdParcelable parcelable);
}
