package app.events;

import android.app.Activity;

import androidx.annotation.RecentlyNonNull;

import ads.j_2;

public abstract class ActivityListener {
    public abstract void bindActivity(@RecentlyNonNull Activity activity);

    public abstract void onResult(j_2 callback);

    public abstract void setEnabled(boolean enabled);
}
