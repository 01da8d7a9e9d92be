/*
 * Reads the platform's limit-ad-tracking setting and publishes it into the shared CacheHelper
 * fields under CacheHelper.lock. It logs the value that was stored.
 */
package app.ads2;

import android.content.Context;

import java.io.IOException;

import adid.AdIdClient;
import app.ads.CacheHelper;
import app.playservices.PlayServicesException;
import app.strings.Strings;
import app.util.LogUtils;

public final class AdIdChecker extends ScheduledTask {
    public final Context context;

    public AdIdChecker(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        boolean isAdTrackingLimited;
        try {
            isAdTrackingLimited = AdIdClient.isAdTrackingLimited(this.context);
        } catch (IOException | IllegalStateException | PlayServicesException e) {
            LogUtils.logErrorThrowable(Strings.decode(""), e);
            // If the lookup throws, the value falls back to false, so the flags below are still
            // written and CacheHelper is still marked initialized.
            isAdTrackingLimited = false;
        }
        // Both fields are written inside one lock, so a reader holding CacheHelper.lock sees
        // initialized and active change together.
        synchronized (CacheHelper.lock) {
            CacheHelper.initialized = true;
            CacheHelper.active = isAdTrackingLimited;
        }
        LogUtils.logWarning(new StringBuilder(43).append(Strings.decode("")).append(isAdTrackingLimited).toString());
    }
}
