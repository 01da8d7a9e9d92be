package app.ads;

import android.os.IInterface;
import app.ads.Listener;
import app.ads.hv;
import app.ads.nx;
import app.ads.qi;

public interface AdService2 extends IInterface {
    AdManager createAdOverlay(Listener p0, int p1);

    AdHandle createBannerAd(Listener p0, qi p1, String p2, hv p3, int p4);

    AdHandle createInterstitialAd(Listener p0, qi p1, String p2, hv p3, int p4);

    nx createNativeAd(Listener p0, hv p1, int p2);

    LifecycleCallbacks getVersionInfo(Listener p0);

    AdHandle createRewardedAd(Listener p0, qi p1, String p2, hv p3, int p4);

    AdLoaderHandle createAppOpenAd(Listener p0, String p1, hv p2, int p3);

    NativeViewHolder createNativeAdView(Listener p0, hv p1, int p2);

    AdHandle createSearchAd(Listener p0, qi p1, String p2, int p3);

    SearchAdHandle createNativeSearchAd(Listener p0, String p1, hv p2, int p3);
}
