/*
 * Binder interface for callbacks that deliver an int code, an AdParcelable or an
 * AdRemoteInterface.
 */
package app.ads;

import android.os.IInterface;

public interface AdServiceCallback extends IInterface {
    void onCode(int i2);

    void onParcelable(AdParcelable adParcelable);

    void onRemote(AdRemoteInterface adRemoteInterface);
}
