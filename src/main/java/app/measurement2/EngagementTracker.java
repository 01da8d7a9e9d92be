package app.measurement2;

import android.os.Bundle;

import app.strings.Strings;

// Measures how long the user engages with the app: the time since the engagement period began and since it was last
// reported, reported in an engagement event and again each hour by its task while the app stays in front.
public final class EngagementTracker {
    public final MeasurementHelper helper;
    public final DelayedTask task;
    // When the current engagement period began (elapsed-realtime milliseconds).
    public long scheduledStart;
    // When engagement time was last reported.
    public long lastStart;

    public EngagementTracker(MeasurementHelper helper) {
        this.helper = helper;
        this.task = new UpdateTask(this, helper.service);
        long now = helper.service.n.elapsedRealtime();
        this.scheduledStart = now;
        this.lastStart = now;
    }

    // Reports the engagement time not reported yet; a short period is skipped unless a report is pending. Returns
    // whether it reported.
    public final boolean record(boolean pending, boolean endSession, long now) {
        this.helper.ensureInitialized();
        if (!pending && now - this.scheduledStart < 1000L) {
            this.helper.service.D().verbose.log(Strings.getString(""), now - this.scheduledStart);
            return false;
        }
        long elapsed = now - this.lastStart;
        this.lastStart = now;
        this.helper.service.D().verbose.log(Strings.getString(""), elapsed);
        Bundle params = new Bundle();
        params.putLong(Strings.getString(""), elapsed);
        this.helper.service.r().logInternalEvent(Strings.getString(""), Strings.getString(""), params);
        this.scheduledStart = now;
        this.task.cancel();
        if (!endSession) {
            this.task.schedule(3600000L);
        }
        return true;
    }
}
