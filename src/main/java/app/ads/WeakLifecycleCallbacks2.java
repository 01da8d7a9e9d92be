/*
 * Forwards every activity lifecycle event to callbacks reached only through a WeakReference, so
 * registering this forwarder with the Application does not by itself keep those callbacks alive.
 * Once the referent has been collected, the next event unregisters the forwarder from the stored
 * application and sets detached. Each handler catches any Exception from the forwarded call or
 * from unregistering, so a failing listener does not break lifecycle dispatch; Errors still
 * propagate. The constructor does not register the forwarder, so the caller should register it
 * with the same application it passes in.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class WeakLifecycleCallbacks2 implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    public final WeakReference<Application.ActivityLifecycleCallbacks> callbacksRef;
    /**
     * Set only after unregister returns, so an unregister that throws leaves it false and the next
     * event tries again.
     */
    public boolean detached = false;

    public WeakLifecycleCallbacks2(Application application, Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        this.callbacksRef = new WeakReference<>(activityLifecycleCallbacks);
        this.application = application;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        try {
            // Read once into a local so the referent cannot be cleared between the null check and
            // the call.
            Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = this.callbacksRef.get();
            if (activityLifecycleCallbacks != null) {
                activityLifecycleCallbacks.onActivityCreated(activity, bundle);
            } else if (!this.detached) {
                // Reached only when the referent is gone, and only until one unregister has
                // succeeded.
                this.application.unregisterActivityLifecycleCallbacks(this);
                this.detached = true;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Follows the same forward-or-detach steps as onActivityCreated; a destroyed event can
        // itself trigger the detach.
        try {
            Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = this.callbacksRef.get();
            if (activityLifecycleCallbacks != null) {
                activityLifecycleCallbacks.onActivityDestroyed(activity);
            } else if (!this.detached) {
                this.application.unregisterActivityLifecycleCallbacks(this);
                this.detached = true;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Follows the same forward-or-detach steps as onActivityCreated, with nothing extra to
        // pass.
        try {
            Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = this.callbacksRef.get();
            if (activityLifecycleCallbacks != null) {
                activityLifecycleCallbacks.onActivityPaused(activity);
            } else if (!this.detached) {
                this.application.unregisterActivityLifecycleCallbacks(this);
                this.detached = true;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Follows the same forward-or-detach steps as onActivityCreated.
        try {
            Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = this.callbacksRef.get();
            if (activityLifecycleCallbacks != null) {
                activityLifecycleCallbacks.onActivityResumed(activity);
            } else if (!this.detached) {
                this.application.unregisterActivityLifecycleCallbacks(this);
                this.detached = true;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // Passes the bundle through unchanged, as onActivityCreated does.
        try {
            Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = this.callbacksRef.get();
            if (activityLifecycleCallbacks != null) {
                activityLifecycleCallbacks.onActivitySaveInstanceState(activity, bundle);
            } else if (!this.detached) {
                this.application.unregisterActivityLifecycleCallbacks(this);
                this.detached = true;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Follows the same forward-or-detach steps as onActivityCreated.
        try {
            Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = this.callbacksRef.get();
            if (activityLifecycleCallbacks != null) {
                activityLifecycleCallbacks.onActivityStarted(activity);
            } else if (!this.detached) {
                this.application.unregisterActivityLifecycleCallbacks(this);
                this.detached = true;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // Follows the same forward-or-detach steps as onActivityCreated; a stopped event can also
        // be the one that detaches.
        try {
            Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = this.callbacksRef.get();
            if (activityLifecycleCallbacks != null) {
                activityLifecycleCallbacks.onActivityStopped(activity);
            } else if (!this.detached) {
                this.application.unregisterActivityLifecycleCallbacks(this);
                this.detached = true;
            }
        } catch (Exception e) {
        }
    }
}
