/*
 * Delayed task that, when run, initializes the owning tracker's helper, records an update through
 * EngagementTracker.record, and then flushes timers.
 */
package app.measurement2;

public final class UpdateTask extends DelayedTask {
    public final EngagementTracker owner;

    public UpdateTask(EngagementTracker updateOwner, ServiceHost serviceHost) {
        super(serviceHost);
        this.owner = updateOwner;
    }

    @Override
    public final void onRun() {
        EngagementTracker updateOwner = this.owner;
        ((MeasurementHelper) updateOwner.helper).ensureInitialized();
        // elapsedRealtime is read separately for record and for flushTimers, so the two times can
        // differ slightly; if ensureInitialized throws, neither call runs.
        updateOwner.record(false, false, ((MeasurementHelper) updateOwner.helper).service.n.elapsedRealtime());
        ((MeasurementHelper) updateOwner.helper).service.e().flushTimers(((MeasurementHelper) updateOwner.helper).service.n.elapsedRealtime());
    }
}
