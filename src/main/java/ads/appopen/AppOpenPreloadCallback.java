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
    public void b(Object appOpenAd) {
        manager.appOpenAd = (r5.a_2) appOpenAd;
        manager.isLoading = false;
        manager.loadTime = (new Date()).getTime();
    }

    /**
     * Called when an ad request failed.
     */
    @Override
    public void a(p5.k_2 loadAdError) {
        manager.isLoading = false;
    }
}
