/*
 * Decides on a configuration change whether the activity counts as resized. Flags choose between a
 * multi-window check and comparing the configuration's dp size with the display's pixel size.
 */
package app.ads2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.ads.AdIdentifiers;
import app.ads.FeatureFlags;
import app.ads.DeviceUtils;
import app.ads.Flags;
import ads.signals.ServiceContainer;
import strings.Strings;

@TargetApi(24)
public class WebViewApi24Helper extends WebViewApi21Helper {
    @Override
    public final boolean handleConfigurationChange(Activity activity, Configuration configuration) {
        // With this flag off the answer is always false, and the next flag makes multi-window mode
        // the whole answer.
        if (!FeatureFlags.instance.store.get(Flags.flagSetting190).booleanValue()) {
            return false;
        }
        if (FeatureFlags.instance.store.get(Flags.flagSetting192).booleanValue()) {
            return activity.isInMultiWindowMode();
        }
        DeviceUtils deviceUtils = AdIdentifiers.instance.sessionStore;
        int dpToPx = DeviceUtils.dpToPx(activity.getResources().getDisplayMetrics(), configuration.screenHeightDp);
        int dpToPx2 = DeviceUtils.dpToPx(activity.getResources().getDisplayMetrics(), configuration.screenWidthDp);
        WindowManager windowManager = (WindowManager) activity.getApplicationContext().getSystemService(Strings.decode(""));
        ClientUtil clientUtil = ServiceContainer.INSTANCE.deviceInfo;
        DisplayMetrics dm = ClientUtil.getDisplayMetrics(windowManager);
        int heightPixels = dm.heightPixels;
        int widthPixels = dm.widthPixels;
        // A resource named by decoded strings is looked up. When found, its pixel size is added to
        // the configured height. getIdentifier gives 0 when nothing is found, so then nothing is
        // added.
        int identifier = activity.getResources().getIdentifier(Strings.decode(""), Strings.decode(""), Strings.decode(""));
        if (identifier > 0) {
            identifier = activity.getResources().getDimensionPixelSize(identifier);
        }
        double density = (double) activity.getResources().getDisplayMetrics().density;
        Double.isNaN(density);
        Double.isNaN(density);
        // The tolerance is the setting times the rounded density plus 0.5. For example, density
        // 2.0 rounds 2.5 up to 3, so a setting of 10 gives 30 px.
        long round = Math.round(density + 0.5d);
        int threshold = FeatureFlags.instance.store.get(Flags.numberSetting189).intValue() * (int) round;
        // true when the configured size differs from the display size by more than the tolerance
        boolean z = Math.abs(heightPixels - (dpToPx + identifier)) <= threshold;
        return !z || Math.abs(widthPixels - dpToPx2) > threshold;
    }
}
