/*
 * Handles the end of an ad that was shown straight after loading. Dismissal and failure to show
 * both clear the manager's ad and the static showing flag, then start a preload with the manager
 * and activity held by the load callback.
 */
package ads.appopen;

/**
 * Listener for whether the ad was shown and dismissed full screen content
 */
public class AppOpenDismissCallback extends ads.FullScreenContentCallback {

    public final AppOpenLoadCallback loader;

    public AppOpenDismissCallback(AppOpenLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpenAdManager manager = loader.manager;
        manager.appOpenAd = null;
        AppOpenAdManager.isShowingAd = false;
        AppOpenAdManager.loadAd(manager, loader.activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(ads.AdapterResponseInfo adError) {
        AppOpenAdManager manager = loader.manager;
        manager.appOpenAd = null;
        AppOpenAdManager.isShowingAd = false;
        AppOpenAdManager.loadAd(manager, loader.activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

}
