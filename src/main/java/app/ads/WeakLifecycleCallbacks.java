/*
 * Holds an ActivityLifecycleCallbacks through a WeakReference, so the registered wrapper does not
 * by itself keep it reachable. Each of the seven overrides reads the reference and, while it is
 * still set, forwards the call with the same arguments. Once it has been cleared, the wrapper
 * removes itself from the application once, guarded by the unregistered flag. Any exception raised
 * during either step is logged and not rethrown.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.ads.StringDecoder;
import app.util.LogUtils;

// Forwards every event to weakly held callbacks and unregisters itself once they are gone.
public final class WeakLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final WeakReference<Application.ActivityLifecycleCallbacks> callbacksRef;
    public final Application application;
    /**
     * Set after the first unregister call so that events still arriving do not call unregister
     * again; it is a plain field, read and written without locking.
     */
    public boolean unregistered = false;

    public WeakLifecycleCallbacks(Application application, Application.ActivityLifecycleCallbacks callbacks) {
        // Only the callbacks are held weakly; the application is held strongly so the wrapper can
        // unregister itself.
        this.callbacksRef = new WeakReference<>(callbacks);
        this.application = application;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        try {
            // The reference is read once into a local, so the null check and the call see the same
            // object even if the reference is cleared in between.
            Application.ActivityLifecycleCallbacks callbacks = this.callbacksRef.get();
            if (callbacks != null) {
                callbacks.onActivityCreated(activity, bundle);
            } else if (!this.unregistered) {
                // The event that finds the reference cleared is dropped, not forwarded.
                this.application.unregisterActivityLifecycleCallbacks(this);
                this.unregistered = true;
            }
        } catch (Exception e) {
            // Logging here keeps a failure in the wrapped callbacks, or in unregistering, from
            // reaching the caller of this method.
            LogUtils.logErrorThrowable(StringDecoder.decode(""), e);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        try {
            Application.ActivityLifecycleCallbacks callbacks = this.callbacksRef.get();
            if (callbacks != null) {
                callbacks.onActivityDestroyed(activity);
            } else if (!this.unregistered) {
                this.application.unregisterActivityLifecycleCallbacks(this);
                this.unregistered = true;
            }
        } catch (Exception e) {
            LogUtils.logErrorThrowable(StringDecoder.decode(""), e);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        try {
            Application.ActivityLifecycleCallbacks callbacks = this.callbacksRef.get();
            if (callbacks != null) {
                callbacks.onActivityPaused(activity);
            } else if (!this.unregistered) {
                this.application.unregisterActivityLifecycleCallbacks(this);
                this.unregistered = true;
            }
        } catch (Exception e) {
            LogUtils.logErrorThrowable(StringDecoder.decode(""), e);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        try {
            Application.ActivityLifecycleCallbacks callbacks = this.callbacksRef.get();
            if (callbacks != null) {
                // Errors are logged per event, so a callback that keeps failing logs once for
                // every event it receives.
                callbacks.onActivityResumed(activity);
            } else if (!this.unregistered) {
                this.application.unregisterActivityLifecycleCallbacks(this);
                this.unregistered = true;
            }
        } catch (Exception e) {
            LogUtils.logErrorThrowable(StringDecoder.decode(""), e);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        try {
            Application.ActivityLifecycleCallbacks callbacks = this.callbacksRef.get();
            if (callbacks != null) {
                // The bundle is passed through untouched, so the callbacks write their state into
                // the same bundle this method received.
                callbacks.onActivitySaveInstanceState(activity, bundle);
            } else if (!this.unregistered) {
                this.application.unregisterActivityLifecycleCallbacks(this);
                this.unregistered = true;
            }
        } catch (Exception e) {
            LogUtils.logErrorThrowable(StringDecoder.decode(""), e);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        try {
            Application.ActivityLifecycleCallbacks callbacks = this.callbacksRef.get();
            if (callbacks != null) {
                callbacks.onActivityStarted(activity);
            } else if (!this.unregistered) {
                this.application.unregisterActivityLifecycleCallbacks(this);
                this.unregistered = true;
            }
        } catch (Exception e) {
            LogUtils.logErrorThrowable(StringDecoder.decode(""), e);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        try {
            Application.ActivityLifecycleCallbacks callbacks = this.callbacksRef.get();
            if (callbacks != null) {
                // Whichever event first sees the cleared reference does the removal, and here that
                // may be the stop event.
                callbacks.onActivityStopped(activity);
            } else if (!this.unregistered) {
                this.application.unregisterActivityLifecycleCallbacks(this);
                this.unregistered = true;
            }
        } catch (Exception e) {
            LogUtils.logErrorThrowable(StringDecoder.decode(""), e);
        }
    }
}
