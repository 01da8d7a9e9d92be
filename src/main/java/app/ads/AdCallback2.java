package app.ads;

import android.os.IInterface;

public interface AdCallback2 extends IInterface {
    void onBegin(LoadRequest loadRequest, LoadCallback callback);

    void onEnd(LoadRequest loadRequest, LoadCallback callback);

    void onName(String name, LoadCallback callback);

    void onStop(LoadRequest loadRequest, LoadCallback callback);
}
