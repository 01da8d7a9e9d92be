package app.measurement2;

import android.app.ActivityManager;
import android.os.Bundle;
import android.text.TextUtils;

import app.proto.FlagProvider;
import app.strings.Strings;

public final class SessionTracker {

    // Access the parent class
    public final MeasurementHelper owner;

    // When the session has expired and the app is in the foreground, starts a new session.
    public final void checkAppForeground() {

        this.owner.ensureInitialized();

        if (this.owner.service.o().isSessionExpired(this.owner.service.n.currentTimeMillis())) {

            this.owner.service.o().sessionFlag.setValue(true);

            ActivityManager.RunningAppProcessInfo activityManager_runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();

            /* Fills in the fields of the RunningAppProcessInfo object for the current process. */
            ActivityManager.getMyMemoryState(activityManager_runningAppProcessInfo);

            /* Lower numbers indicate a higher importance; 100 is the foreground importance. */
            int importance = activityManager_runningAppProcessInfo.importance;

            if (importance == 100) {

                this.owner.service.D().verbose.log(Strings.getString(""));

                this.endSession(this.owner.service.n.currentTimeMillis(), false);
            }
        }
    }

    // Records the session timestamp and starts a new session when the session flag is set
    public final void beginSession(long sessionStartTime, boolean isFirstSession) {

        this.owner.ensureInitialized();

        this.owner.ensureHandler();

        /* If the previous session timed out, the session flag is set. */
        if (this.owner.service.o().isSessionExpired(sessionStartTime))
            this.owner.service.o().sessionFlag.setValue(true);

        this.owner.service.o().lastSessionStart.setValue(sessionStartTime);


        if (this.owner.service.o().sessionFlag.getValue()) {

            this.endSession(sessionStartTime, isFirstSession);
        }
    }


    // Stores the session timestamp and logs the session events.
    public final void endSession(long sessionStartTime, boolean isJustInstalled)
    {

        this.owner.ensureInitialized();

        // Only proceeds while the service allows it.
        if (!this.owner.service.h()) {
            return;
        }


        this.owner.service.o().lastSessionStart.setValue(sessionStartTime);

        long currentTime = this.owner.service.n.elapsedRealtime();

        this.owner.service.D().verbose.log(Strings.getString(""), currentTime);

        Long startSeconds = sessionStartTime / 1000L;
        this.owner.service.r().storeUserProperty(Strings.getString(""), Strings.getString(""), startSeconds, sessionStartTime);

        this.owner.service.o().sessionFlag.setValue(false);

        Bundle bundle = new Bundle();

        bundle.putLong(Strings.getString(""), startSeconds);


        if (this.owner.service.g.getBooleanFlag(null, Flags2.MARK_FIRST_SESSION) && isJustInstalled) {

            bundle.putLong(Strings.getString(""), 1L);

        }


        this.owner.service.r().logEventUnchecked(Strings.getString(""), Strings.getString(""), sessionStartTime, bundle);


        FlagProvider.isEnabled();

        if (this.owner.service.g.getBooleanFlag(null, Flags2.LOG_LAST_SESSION_ID)) {

            String lastActivt = this.owner.service.o().lastSessionId.getValue();

            if (!TextUtils.isEmpty(lastActivt)) {

                Bundle bundle1 = new Bundle();

                bundle1.putString(Strings.getString(""), lastActivt);

                this.owner.service.r().logEventUnchecked(Strings.getString(""), Strings.getString(""), sessionStartTime, bundle1);


            }
        }
    }


    /* Constructor to save the current instance of the parent class. */
    public SessionTracker(MeasurementHelper measurementHelper) {
        this.owner = measurementHelper;
    }
}
