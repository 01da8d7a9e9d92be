package app.ads;

import android.content.Context;

/** A cache bound to the app's context (see {@link CacheFactory}). */
public final class CacheImpl {
    public final Context context;

    public CacheImpl(Context context) {
        this.context = context;
    }
}
