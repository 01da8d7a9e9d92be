package ads.appopen;

/**
 * Listener for whether the ad was shown and dismissed full screen content
 */
public class AppOpenDismissCallback extends p5.j_2 {

    public final AppOpenLoadCallback loader;

    public AppOpenDismissCallback(AppOpenLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public void a() {
        AppOpenAdManager manager = loader.manager;
        manager.appOpenAd = null;
        AppOpenAdManager.isShowingAd = false;
        AppOpenAdManager.loadAd(manager, loader.activity);
    }

    @Override
    public void b(p5.a_2 adError) {
        AppOpenAdManager manager = loader.manager;
        manager.appOpenAd = null;
        AppOpenAdManager.isShowingAd = false;
        AppOpenAdManager.loadAd(manager, loader.activity);
    }

    @Override
    public void c() {
    }

}
