package app.ads;

import android.os.IBinder;
import android.os.Parcel;

/** The proxy of a remote {@link AdLoadListener}: the call {@link ServiceStub} answers. */
public final class AdLoadListenerProxy extends BinderProxyBase implements AdLoadListener {
    public AdLoadListenerProxy(IBinder binder) {
        super(binder, StringDecoder.decode(""));
    }

    @Override
    public final void onAdLoaded(NativeAdInterface nativeAd) {
        Parcel data = obtainParcel();
        ParcelHelper.writeInterface(data, nativeAd);
        sendTransaction(1, data);
    }
}
