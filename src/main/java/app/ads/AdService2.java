/*
 * Declares a Binder-style remote interface (it extends android.os.IInterface) made of ten
 * factory-style methods that each take an IObjectWrapper first and return a handle, listener or
 * callback object.
 */
package app.ads;

import android.os.IInterface;
import dynamic.IObjectWrapper;

/**
 * Every method except getVersionInfo ends with an int argument, and most of them also take an
 * AdListener.
 */
public interface AdService2 extends IInterface {
    AdManager createAdOverlay(IObjectWrapper p0, int p1);

    AdHandle createBannerAd(IObjectWrapper p0, AdSize p1, String p2, AdListener p3, int p4);

    AdHandle createInterstitialAd(IObjectWrapper p0, AdSize p1, String p2, AdListener p3, int p4);

    IntentCallback createNativeAd(IObjectWrapper p0, AdListener p1, int p2);

    LifecycleCallbacks getVersionInfo(IObjectWrapper p0);

    AdHandle createRewardedAd(IObjectWrapper p0, AdSize p1, String p2, AdListener p3, int p4);

    AdLoaderHandle createAppOpenAd(IObjectWrapper p0, String p1, AdListener p2, int p3);

    NativeViewHolder createNativeAdView(IObjectWrapper p0, AdListener p1, int p2);

    AdHandle createSearchAd(IObjectWrapper p0, AdSize p1, String p2, int p3);

    SearchAdHandle createNativeSearchAd(IObjectWrapper p0, String p1, AdListener p2, int p3);
}
