package app.ads;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/** Pending intents that start the ad service from the ads' notifications; immutable where the platform has the flag. */
public final class PendingIntents {
    public static final int baseFlags = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;

    private PendingIntents() {
    }

    public static PendingIntent get(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getService(context, requestCode, intent, flags);
    }
}
