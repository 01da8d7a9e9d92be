package ads.appopen;

import android.app.Activity;

import com.selvofen.cimoc.App;

import text.Strings;

import java.util.Date;

/**
 * Called when an app open ad has loaded.
 */
public class AppOpenLoadCallback extends r5.a_2.a_3 {
    public final AppOpenAdManager manager;
    public final Activity activity;

    public AppOpenLoadCallback(AppOpenAdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    /**
     * Called when an ad is loaded.
     */
    @Override
    public void onAdLoaded(r5.a_2 loadedAd) {
        manager.appOpenAd = loadedAd;
        manager.isLoading = false;
        manager.loadTime = (new Date()).getTime();

        // Load the next ad once this one is dismissed or fails to show
        AppOpenDismissCallback aOdc = new AppOpenDismissCallback(this);

        // Show the ad.
        AppOpenAdManager.isShowingAd = true;

        manager.appOpenAd.b(aOdc);

        manager.appOpenAd.c(activity);
        App.prefsStore.prefs.edit().putLong(Strings.get(""), System.currentTimeMillis()).apply();

    }

    /**
     * Called when an ad request failed.
     */
    @Override
    public void onAdFailedToLoad(ads.ExtendedAdResponse loadAdError) {
        manager.isLoading = false;
    }
}
