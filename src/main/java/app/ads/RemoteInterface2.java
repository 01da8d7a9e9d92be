package app.ads;

import android.os.IInterface;

public interface RemoteInterface2 extends IInterface {
    void sendCallback(RemoteInterface3 remoteCallback);
}
