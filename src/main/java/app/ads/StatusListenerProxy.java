package app.ads;

import android.os.IBinder;
import android.os.Parcel;

/** The proxy of a remote {@link StatusListener}: code 1 completes, code 2 reports progress (see NoopServiceStub). */
public final class StatusListenerProxy extends BinderProxyBase implements StatusListener {
    public StatusListenerProxy(IBinder binder) {
        super(binder, StringDecoder.decode(""));
    }

    @Override
    public final void onComplete() {
        sendTransaction(1, obtainParcel());
    }

    @Override
    public final void onProgress(int progress) {
        Parcel data = obtainParcel();
        data.writeInt(progress);
        sendTransaction(2, data);
    }
}
