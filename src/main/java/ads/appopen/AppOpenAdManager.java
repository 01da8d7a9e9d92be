package ads.appopen;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.selvofen.cimoc.App;

import text.Strings;

import java.util.Date;

public class AppOpenAdManager {

    public static final String TAG = Strings.get("");
    public interface AdCallbackTag {
    }

    public static String adUnitId = Strings.get("");

    public static boolean isShowingAd = false;

    public final App app;

    public AppOpenAdManager(App app) {
        String appOpenType = Strings.get("");
        String key = appOpenType.equals(Strings.get("")) ? Strings.get("") : Strings.get("");
        String savedAdUnitId = App.prefsStore.prefs.getString(key, null);
        if (!TextUtils.isEmpty(savedAdUnitId)) {
            adUnitId = savedAdUnitId;
        }
        this.app = app;
    }

    public r5.a_2 appOpenAd = null;

    /**
     * Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.
     */
    public long loadTime = 0;

    public boolean isLoading = false;

    /**
     * Load an ad.
     */
    public static void loadAd(AppOpenAdManager manager, Activity activity) {
        // Do not load ad if there is an unused ad or one is already loading.
        if (manager.isLoading || manager.isAdAvailable()) {
            return;
        }
        manager.isLoading = true;
        ads.RequestConfiguration request = new ads.RequestConfiguration(new ads.RequestConfiguration.Builder());
        r5.a_2.a(manager.app, adUnitId, request, 1, new AppOpenPreloadCallback(manager));
    }


    /**
     * Check if ad exists and can be shown; a loaded ad expires after four hours.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }


    /**
     * Show the ad if one isn't already showing.
     *
     */
    public void showAdIfAvailable(Activity activity) {
        DefaultAdCallback adCallback = DefaultAdCallback.INSTANCE;
        // If the app open ad is already showing, do not show the ad again.
        if (!isShowingAd) {
            if (!isAdAvailable()) {
                if (isLoading || isAdAvailable()) {
                    return;
                }
                isLoading = true;

                ads.RequestConfiguration request = new ads.RequestConfiguration(new ads.RequestConfiguration.Builder());
                r5.a_2.a(app, adUnitId, request, 1, new AppOpenLoadCallback(this, activity));
                return;
            }
            AppOpenShowCallback aosc = new AppOpenShowCallback(this, adCallback, activity);
            isShowingAd = true;
            Log.d(TAG, Strings.get(""));

            appOpenAd.b(aosc);
            appOpenAd.c(activity);
            App.prefsStore.prefs.edit().putLong(Strings.get(""), System.currentTimeMillis()).apply();
        }
    }
}
