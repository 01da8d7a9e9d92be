/*
 * Tracks the current activity and turns pauses and resumes into foreground and background changes
 * for its listeners. A pause posts a delayed check on the main thread, and a resume before that
 * check fires cancels it. Only a pause that lasts configuredValue milliseconds therefore marks the
 * app as in the background. State is read and changed under lock, while listeners are called on a
 * copy of the list after the lock is released.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The lifecycle callbacks behind {@link ActivityTracker}: keeps the current activity and tells its listeners when the
 * app comes to the foreground, and when it stayed paused for {@link #configuredValue} milliseconds.
 */
public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    public final Object lock = new Object();
    public final List<ActivityListener> listeners = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Activity activity;
    public Application application;
    public long configuredValue;
    public boolean started = false;
    /**
     * Starts true, so the first resume tells no one; only a resume after a change into the
     * background does.
     */
    public boolean foreground = true;
    public boolean paused = false;
    public Runnable pendingBackground;

    public final void setActivity(Activity activity) {
        synchronized (this.lock) {
            this.activity = activity;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        setActivity(activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        setActivity(activity);
        boolean wasForeground;
        List<ActivityListener> toNotify;
        synchronized (this.lock) {
            this.paused = false;
            wasForeground = this.foreground;
            this.foreground = true;
            if (this.pendingBackground != null) {
                this.handler.removeCallbacks(this.pendingBackground);
                this.pendingBackground = null;
            }
            toNotify = new ArrayList<>(this.listeners);
        }
        // For example, with configuredValue 1000, a pause followed by a resume 300 ms later
        // removes the pending check and leaves foreground true, so nothing is sent.
        if (!wasForeground) {
            notifyListeners(toNotify, true);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        setActivity(activity);
        synchronized (this.lock) {
            this.paused = true;
            // A second pause replaces the earlier pending check, so at most one is posted at a
            // time.
            if (this.pendingBackground != null) {
                this.handler.removeCallbacks(this.pendingBackground);
            }
            this.pendingBackground = new Runnable() {
                @Override
                public void run() {
                    List<ActivityListener> toNotify;
                    synchronized (lock) {
                        pendingBackground = null;
                        // Checked again when the check runs, since a resume may have come in
                        // between or the app may already be in the background.
                        if (!foreground || !paused) {
                            return;
                        }
                        foreground = false;
                        toNotify = new ArrayList<>(listeners);
                    }
                    // Listeners are told false only on the change into the background, and the
                    // next resume tells them true.
                    notifyListeners(toNotify, false);
                }
            };
            this.handler.postDelayed(this.pendingBackground, this.configuredValue);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        synchronized (this.lock) {
            // Cleared only when the destroyed activity is the current one, so a newer activity set
            // by a start or resume is kept.
            if (this.activity == activity) {
                this.activity = null;
            }
        }
    }

    private static void notifyListeners(List<ActivityListener> listeners, boolean active) {
        for (ActivityListener listener : listeners) {
            try {
                // An exception from one listener is logged, and the remaining listeners are still
                // told.
                listener.onActivityChanged(active);
            } catch (Exception e) {
                app.util.LogUtils.logErrorThrowable(StringDecoder.decode(""), e);
            }
        }
    }
}
