/*
 * Turns Android activity lifecycle callbacks into measurement work: every callback fetches shared
 * trackers from the owner's service (the ScreenTracker from x(), the MeasurementHelper from p())
 * and either updates their fields or submits runnables to the work queue from d().
 * onActivityCreated pulls a hierarchical deep-link URI from the launching intent and queues a
 * MeasurementRunnable, pause and resume shift the tracker's pending, previous and current screen
 * and queue tasks stamped with elapsedRealtime, and onActivitySaveInstanceState copies the tracked
 * screen into the saved state. The tracker's screenLock guards its activity, screenReported and
 * sessionActive fields, while TRACK_ACTIVITY_STATE, ASYNC_SCREEN_TRACKING and isManifestEnabled()
 * pick which path each callback takes.
 */
package app.measurement2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.ads.MeasurementRunnable;
import app.ads.ScreenChangeRunnable;
import app.ads.TaskRunnable;
import app.ads.TimedTask;
import ads.overlay.DispatchTask;
import app.strings.Strings;

/**
 * ActivityLifecycleCallbacks exist only from API level 14, so this class can only be registered on
 * such devices.
 */
@TargetApi(14)
public final class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    /**
     * owner and eventManager hold the same EventManager; every callback here reads through owner.
     */
    public final EventManager owner;
    public final EventManager eventManager;

    public ActivityLifecycleObserver(EventManager eventManager) {
        this.owner = eventManager;
        this.eventManager = eventManager;
    }

    /**
     * The body sits in a try/finally so that every exit, whether an early return or a logged
     * RuntimeException, still ends in restoreScreen with the activity and its saved state.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle msgBundle) {

        String screenName;
        Uri deepLinkUri;

        try {
            this.owner.service.D().verbose.log(Strings.getString(""));

            Intent intent;
            intent = activity.getIntent();

            if (intent == null) {
                return;
            }

            deepLinkUri = intent.getData();

            // Opaque URIs such as mailto:x return here; Uri.getQueryParameter throws
            // UnsupportedOperationException on them, so this check keeps the later lookup from
            // failing.
            if (deepLinkUri == null || !deepLinkUri.isHierarchical()) {
                return;
            }

            // True when the activity is created fresh; Android passes a non-null bundle when
            // re-creating it from saved state.
            boolean preview = msgBundle == null;

            this.owner.service.s();

            String sourceExtra = intent.getStringExtra(Strings.getString(""));
            boolean previewFlag = false;

            // previewFlag becomes true when the extra equals any of the three compared strings; a
            // missing extra is null, which equals() rejects, so previewFlag stays false.
            if (!Strings.getString("").equals(sourceExtra) &&
                    !Strings.getString("").equals(sourceExtra) &&
                    !Strings.getString("").equals(sourceExtra)) {
                previewFlag = false;
            } else {
                previewFlag = true;
            }

            screenName = previewFlag ? Strings.getString("") : Strings.getString("");

            // Null when the URI lacks this query parameter; the value is passed on unchanged.
            String data = deepLinkUri.getQueryParameter(Strings.getString(""));

            // Hands the deep link over to the work queue
            this.owner.service.d().submit(
                    new MeasurementRunnable(
                            this,
                            preview,
                            deepLinkUri,
                            screenName,
                            data
                    )
            );

        } catch (RuntimeException runtimeException) {

            // Reached for any RuntimeException from the intent or URI handling; the finally block
            // still runs afterwards.
            this.owner.service.D().error.log(Strings.getString(""), runtimeException);

        } finally {
            // Always passes the activity and its saved state on to the screen tracker
            this.owner.service.x().restoreScreen(activity, msgBundle);
        }
    }

    @Override
    /* Forgets the destroyed activity if it is the tracked one. */
    public final void onActivityDestroyed(Activity activity) {

        // The tracked activity is cleared only when it is this exact instance, so destroying an
        // older activity after a newer one has resumed leaves the newer one tracked.
        ScreenTracker screenTracker = this.owner.service.x();

        synchronized (screenTracker.screenLock) {

            if (activity == screenTracker.activity) {

                screenTracker.activity = null;

            }
        }

        // screenMap entries are dropped only in manifest mode, the same mode in which
        // onActivitySaveInstanceState reads them.
        if (screenTracker.service.g.isManifestEnabled()) {

            screenTracker.screenMap.remove(activity);
        }
    }

    @Override
    /* To be called when the instance activity is paused.
    Fired before {@link #onActivityStopped(Activity)}. */
    public final void onActivityPaused(Activity activity) {

        ScreenTracker screenTracker = this.owner.service.x();

        // With activity-state tracking on, a pause marks the screen as not reported and the
        // session as active, under the same lock onActivityResumed uses to set them back.
        if (screenTracker.service.g.getBooleanFlag(null, Flags2.TRACK_ACTIVITY_STATE)) {

            synchronized (screenTracker.screenLock) {

                screenTracker.screenReported = false;
                screenTracker.sessionActive = true;
            }
        }

        // Read once before the branch so whichever task is queued carries the pause time rather
        // than the time it later runs.
        long currentTime = screenTracker.service.n.elapsedRealtime();

        // In asynchronous non-manifest mode the screen is cleared here and the rest is left to the
        // queued TimedTask; otherwise the activity's Session is looked up now and handed to a
        // ScreenChangeRunnable.
        if (screenTracker.service.g.getBooleanFlag(null, Flags2.ASYNC_SCREEN_TRACKING)
                && !screenTracker.service.g.isManifestEnabled()) {

            screenTracker.pendingScreen = null;
            // Executes a task from the work queue.
            screenTracker.service.d().submit(new TimedTask(screenTracker, currentTime));

        } else {

            Session bundle = screenTracker.getScreenInfo(activity);

            /* The current screen becomes the previous one. */
            screenTracker.previousScreen = screenTracker.pendingScreen;

            screenTracker.pendingScreen = null;

            screenTracker.service.d().submit(new ScreenChangeRunnable(screenTracker, bundle, currentTime));
        }

        // The helper task gets 1 on pause and 0 on resume, each with its own elapsedRealtime
        // reading.
        MeasurementHelper helper = this.owner.service.p();
        long currentHelperTime = helper.service.n.elapsedRealtime();

        helper.service.d().submit(new ServiceTask(helper, currentHelperTime, 1));
    }

    @Override
    /* To be called when the instance activity is resumed.
    Fired after {@link #onActivityStarted(Activity)}. */
    public final void onActivityResumed(Activity activity) {

        // The helper's resume task is queued before any screen tracking runs.
        MeasurementHelper helper = this.owner.service.p();
        long currentHelperTime = helper.service.n.elapsedRealtime();

        helper.service.d().submit(new ServiceTask(helper, currentHelperTime, 0));

        ScreenTracker screenTracker = this.owner.service.x();

        if (screenTracker.service.g.getBooleanFlag(null, Flags2.TRACK_ACTIVITY_STATE)) {

            synchronized (screenTracker.screenLock) {

                screenTracker.screenReported = true;

                // Only a change of activity resets the tracker; resuming the same activity keeps
                // sessionActive as it is. The inner synchronized on screenLock is reentrant, since
                // this thread already holds it.
                if (activity != screenTracker.activity) {

                    synchronized (screenTracker.screenLock) {

                        screenTracker.activity = activity;
                        screenTracker.sessionActive = false;
                    }


                    // In asynchronous manifest mode the override screen is cleared and dispatch is
                    // left to a queued DispatchTask.
                    if (screenTracker.service.g.getBooleanFlag(null, Flags2.ASYNC_SCREEN_TRACKING) && screenTracker.service.g.isManifestEnabled()) {

                        screenTracker.overrideScreen = null;
                        screenTracker.service.d().submit(new DispatchTask(screenTracker));
                    }
                }
            }

        }

        // Asynchronous non-manifest mode restores the override screen as pending and queues a
        // TaskRunnable; any other mode sets the current screen synchronously and queues a
        // TimedTask on the TimerTracker.
        if (screenTracker.service.g.getBooleanFlag(null, Flags2.ASYNC_SCREEN_TRACKING) && !screenTracker.service.g.isManifestEnabled()) {

            screenTracker.pendingScreen = screenTracker.overrideScreen;

            screenTracker.service.d().submit(new TaskRunnable(screenTracker));

        } else {

            Session bundle = screenTracker.getScreenInfo(activity);

            // Assigns the passed-in `activity` as the current screen.
            screenTracker.setCurrentScreen(activity, bundle, false);

            TimerTracker timerTracker = screenTracker.service.e();

            long currentTime = timerTracker.service.n.elapsedRealtime();

            timerTracker.service.d().submit(new TimedTask(timerTracker, currentTime));
        }
    }


    @Override
    /* Stores the tracked screen of the activity into its saved state.
       Fired before {@link #onActivityStopped(Activity)}. */
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        ScreenTracker screenTracker = this.owner.service.x();

        // Nothing is written unless manifest mode is on, outState exists and the activity has a
        // screenMap entry. The id, name and category go into a nested Bundle, which Android later
        // hands back to onActivityCreated as the saved state passed to restoreScreen.
        if (screenTracker.service.g.isManifestEnabled() && outState != null) {

            Session bundle = screenTracker.screenMap.get(activity);

            if (bundle != null) {

                Bundle bundle2 = new Bundle();

                bundle2.putLong(Strings.getString(""), bundle.id);

                bundle2.putString(Strings.getString(""), bundle.name);

                bundle2.putString(Strings.getString(""), bundle.category);

                outState.putBundle(Strings.getString(""), bundle2);
            }

        }
    }

    /**
     * Started and stopped need no work; all tracking happens in the other callbacks.
     */
    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onActivityStarted(Activity activity) {}
}
