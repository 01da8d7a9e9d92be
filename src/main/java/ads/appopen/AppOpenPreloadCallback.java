package ads.appopen;

import java.util.Date;

/**
 * Called when app open ad has been preloaded
 */
public class AppOpenPreloadCallback extends r5.a_2.a_3 {
    public final AppOpenAdManager manager;

    public AppOpenPreloadCallback(AppOpenAdManager adManager) {
        this.manager = adManager;
    }

    /**
     * Called when an ad is loaded.
     */
    @Override
    public void onAdLoaded(r5.a_2 appOpenAd) {
        manager.appOpenAd = appOpenAd;
        manager.isLoading = false;
        manager.loadTime = (new Date()).getTime();
    }

    /**
     * Called when an ad request failed.
     */
    @Override
    public void onAdFailedToLoad(ads.ExtendedAdResponse loadAdError) {
        manager.isLoading = false;
    }
}
