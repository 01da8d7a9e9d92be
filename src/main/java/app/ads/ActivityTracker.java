package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.ads.StringDecoder;
import app.util.LogUtils;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.GuardedBy;

/**
 * Tracks the current activity.
 */
@ParametersAreNonnullByDefault
public final class ActivityTracker {

    public final Object lock = new Object();

    @GuardedBy("activityTrackerLock")
    public ActivityLifecycleListener tracker = null;

    @GuardedBy("activityTrackerLock")
    public boolean registered = false;

    /**
     * Registers the lifecycle listener with the current Application.
     *
     * @param context A Context used to get the Application.
     */
    public final void register(Context context) {
        synchronized (lock) {
            if (registered) {
                return;
            } else {
                Context contextApp = context.getApplicationContext();
                if (contextApp == null) {
                    contextApp = context;
                }
                Application app = contextApp instanceof Application 
                        ? (Application) contextApp : null;

                if (app != null) {
                    if (tracker == null) {
                        tracker = new ActivityLifecycleListener();
                    }

                    ActivityLifecycleListener listener = tracker;
                    boolean initialized = listener.started;
                    if (!initialized) {
                        app.registerActivityLifecycleCallbacks(listener);

                        if (context instanceof Activity) {
                            listener.setActivity((Activity) context);
                        }
                        listener.application = app;
                        listener.configuredValue =
                                FeatureFlags.instance.store.get(Flags.longSetting77).longValue();
                        listener.started = true;
                    }
                    registered = true;
                } else {
                    LogUtils.logWarning(StringDecoder.decode(""));
                }
            }
        }
    }

    /**
     * Adds a listener to be pinged when new Activities are running. If the Activity tracker isn't
     * already listening, then no pings will be sent. One can cause the Activity tracker to start
     * listening by calling {@code register()}.
     *
     * @param listener the listener to add
     */
    public final void addListener(ActivityListener listener) {
        synchronized (lock) {
            if (tracker == null) {
                tracker = new ActivityLifecycleListener();
            }
            ActivityLifecycleListener tracker = this.tracker;
            synchronized (tracker.lock) {
                tracker.listeners.add(listener);
            }
        }
    }

    /**
     * Removes a listener to be pinged when new Activities are running.
     *
     * @param listener the listener to remove
     */
    public final void removeListener(ActivityListener listener) {
        synchronized (lock) {
            if (tracker != null) {
                ActivityLifecycleListener tracker = this.tracker;
                synchronized (tracker.lock) {
                    tracker.listeners.remove(listener);
                }
            }
        }
    }

    /**
     * Returns the current Activity, or null.
     */
    public final Activity getCurrentActivity() {
        synchronized (lock) {
            return this.tracker == null ? null : this.tracker.activity;
        }
    }

    /**
     * Returns the Application the tracker was registered with, or null.
     */
    public final Context getContext() {
        synchronized (lock) {
            return this.tracker == null ? null : this.tracker.application;
        }
    }
}
