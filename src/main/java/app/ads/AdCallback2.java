/*
 * Declares a binder-capable callback whose four methods each report a load stage, or a name,
 * together with a FileCallback.
 */
package app.ads;

import android.os.IInterface;

public interface AdCallback2 extends IInterface {
    void onBegin(LoadRequest loadRequest, FileCallback callback);

    void onEnd(LoadRequest loadRequest, FileCallback callback);

    void onName(String name, FileCallback callback);

    void onStop(LoadRequest loadRequest, FileCallback callback);
}
