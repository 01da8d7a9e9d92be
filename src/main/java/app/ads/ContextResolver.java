package app.ads;

import android.content.Context;

/** Picks the context an ad service client binds with: the application's, so that no activity is held by the binding. */
public final class ContextResolver {

    public static Context resolve(Context context) {
        Context application = context.getApplicationContext();
        return application != null ? application : context;
    }
}
