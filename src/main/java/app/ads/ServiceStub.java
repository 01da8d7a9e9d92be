/*
 * Binder dispatcher for an ad-load callback. It handles only transaction code 1, turning the
 * binder it receives into a NativeAdInterface and passing it to onAdLoaded on the concrete
 * AdLoadCallbackAdapter. Other codes return false without reading the parcel.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.ads.StringDecoder;

public abstract class ServiceStub extends BinderBase2 implements AdLoadListener {
    public ServiceStub() {
        super(StringDecoder.decode(""));
    }

    @Override
    public final boolean dispatchTransaction(int method, Parcel data, Parcel reply, int flags) {
        if (method == 1) {
            IBinder binder = data.readStrongBinder();
            AdLoadCallbackAdapter adapter = (AdLoadCallbackAdapter) this;
            NativeAdInterface adInstance;
            if (binder == null) {
                adInstance = null;
            } else {
                // A binder from this process yields its local object, a remote one is wrapped in a
                // NativeAdProxy, and a null binder reports a null ad.
                IInterface iface = binder.queryLocalInterface(StringDecoder.decode(""));
                if (iface instanceof NativeAdInterface) {
                    adInstance = (NativeAdInterface) iface;
                } else {
                    adInstance = new NativeAdProxy(binder);
                }
            }
            adapter.onAdLoaded(adInstance);
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
