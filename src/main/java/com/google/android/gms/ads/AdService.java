package com.google.android.gms.ads;

import android.app.IntentService;
import android.content.Intent;

import app.ads.AdapterLoader2;
import app.ads.DynamiteLoader;
import app.ads.IntentCallback;
import app.util.LogUtils;
import text.Strings;

/**
 * The service the offline opt-in notification's actions target: hands their intent to the SDK's offline utilities
 * ({@link app.ads.OfflineOptInHandler}).
 */
public class AdService extends IntentService {
    public AdService() {
        super(Strings.get(""));
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        IntentCallback offlineUtils = (IntentCallback) new DynamiteLoader(this, new AdapterLoader2()).load(this, false);
        if (offlineUtils == null) {
            LogUtils.logError(Strings.get(""));
            return;
        }
        offlineUtils.handleIntent(intent);
    }
}
