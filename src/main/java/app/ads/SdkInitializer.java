/*
 * One-time setup of shared SDK state from a Context. Every call first passes the context and a
 * decoded string to h1_2.b. Only the first call on an instance then does the rest: it installs a
 * ContextObserver in the ObserverRegistry singleton and stores the application context in two
 * holders. It also caches the display density and a system service, cast to WindowManager, in
 * DisplayJsonUtils.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.ads.StringDecoder;
import support.ObserverSettings;

public final class SdkInitializer {
    public boolean initialized;

    public final void initialize(Context context) {
        com.google.android.gms.internal.ads.h1_2.b(context, StringDecoder.decode(""));
        // The guard is an instance field, so a new SdkInitializer runs the setup again.
        if (!this.initialized) {
            this.initialized = true;
            ObserverRegistry instance = ObserverRegistry.getInstance();
            ObserverSettings settings = new ObserverSettings(5);
            // The no-argument Handler binds to the calling thread's Looper, so initialize must run
            // on a thread that has one.
            Handler handler = new Handler();
            instance.observer = new ContextObserver(handler, context, settings, instance);
            // The application context is stored rather than the given one, so an Activity passed
            // in is not retained here.
            ApplicationContextHolder.INSTANCE.context = context.getApplicationContext();
            WindowManager previousManager = DisplayJsonUtils.windowManager;
            Resources resources = context.getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            DisplayJsonUtils.density = displayMetrics.density;
            DisplayJsonUtils.windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(""));
            ContextHolder2.INSTANCE.context = context.getApplicationContext();
        }
    }
}
