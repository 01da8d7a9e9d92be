/*
 * Abstract hook bound to an Activity that receives FullScreenContentCallback results and can be
 * switched on or off.
 */
package app.events;

import android.app.Activity;

import androidx.annotation.RecentlyNonNull;

import ads.FullScreenContentCallback;

public abstract class ActivityListener {
    public abstract void bindActivity(@RecentlyNonNull Activity activity);

    public abstract void onResult(FullScreenContentCallback callback);

    public abstract void setEnabled(boolean enabled);
}
