/*
 * On any broadcast, clears CacheHelper's active and initialized flags and logs a warning, then
 * runs the developer settings check with the received context.
 */
package app.ads2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ads.CacheHelper;
import app.text.Strings;
import app.util.CoreUtils;
import app.util.LogUtils;

/**
 * 收到广播时重置CacheHelper的状态
 */
public final class NetworkReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Both flags are cleared under CacheHelper.lock, so they change together.
        synchronized (CacheHelper.lock) {
            CacheHelper.active = false;
            CacheHelper.initialized = false;
            LogUtils.logWarning(Strings.decode(""));
        }
        CoreUtils.checkDeveloperSettings(context);
    }
}
