package app.ads;

import android.os.IInterface;

/** Told when a native ad has loaded; {@link ServiceStub} is its stub, {@link AdLoadListenerProxy} its proxy. */
public interface AdLoadListener extends IInterface {
    void onAdLoaded(NativeAdInterface nativeAd);
}
