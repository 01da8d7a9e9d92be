/*
 * Full-screen callback for an ad shown from one that was already loaded. Dismissal and failure to
 * show both drop the manager's ad, reset the static showing flag and request a fresh preload for
 * the same activity.
 */
package ads.appopen;

import android.app.Activity;
import android.util.Log;

import text.Strings;

public class AppOpenShowCallback extends ads.FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final ads.appopen.AppOpenAdManager.AdCallbackTag adCallback;
    public final Activity activity;

    public AppOpenShowCallback(AppOpenAdManager adManager, ads.appopen.AppOpenAdManager.AdCallbackTag adCallback, Activity activity) {
        this.manager = adManager;
        this.adCallback = adCallback;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Set the reference to null so isAdAvailable() returns
        // false.
        manager.appOpenAd = null;
        // Resetting the shared flag lets showAdIfAvailable show again. Clearing appOpenAd before
        // loadAd stops the preload being skipped because an ad still counts as available.
        AppOpenAdManager.isShowingAd = false;

        Log.d(Strings.get(""), Strings.get(""));
        AppOpenAdManager.loadAd(manager, activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(ads.AdapterResponseInfo adError) {
        manager.appOpenAd = null;
        AppOpenAdManager.isShowingAd = false;

        AppOpenAdManager.loadAd(manager, activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

}
