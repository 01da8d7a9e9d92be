/*
 * Carries a MeasurementHelper and a timestamp and runs one of two routines, chosen by mode. Mode 0
 * cancels pending dispatch and may restart the engagement scheduler at the timestamp. If the
 * processor lock is acquired, it then begins a session from the last upload time. Any other mode
 * posts a DispatchRunnable2 with a two-second delay, cancels the scheduler's delayed task when
 * remote config is on, and sets the stored session flag unless the session setting is on.
 */
package app.measurement2;

import app.ads2.ValueHolder;
import app.text.Strings;

public final class ServiceTask implements Runnable {
    /**
     * 0 selects the first routine in run; every other value, including 1, selects the default
     * branch.
     */
    public final int mode;
    public final MeasurementHelper service;
    public final long timestamp;

    public ServiceTask(MeasurementHelper helper, long timestamp, int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.service = helper;
            this.timestamp = timestamp;
            return;
        }
        this.service = helper;
        this.timestamp = timestamp;
    }

    public final void run() {
        switch (this.mode) {
            case 0:
                MeasurementHelper helper = this.service;
                long time = this.timestamp;
                // Both routines call ensureInitialized and ensureHandler before they touch the
                // helper's state.
                helper.ensureInitialized();
                helper.ensureHandler();
                helper.processor.getLogger().debug.log(Strings.get(""), time);
                if (helper.processor.manifestConfig.getBooleanFlag((String) null, Settings2.sessionFlag)) {
                    // With the session setting on, the scheduler restarts if remote config is
                    // enabled or the stored session flag is set. Pending dispatch is cancelled in
                    // both cases.
                    if (helper.processor.manifestConfig.isRemoteConfigEnabled() || helper.processor.getPreferences().sessionFlag.getValue()) {
                        EngagementTracker scheduler = helper.runnerQueue;
                        ((MeasurementHelper) scheduler.helper).ensureInitialized();
                        ((DelayedTask) scheduler.task).cancel();
                        // The pending delayed task is cancelled before both start fields are set,
                        // so the scheduler counts from this timestamp.
                        scheduler.scheduledStart = time;
                        scheduler.lastStart = time;
                    }
                    helper.taskDispatcher.cancelPending();
                } else {
                    helper.taskDispatcher.cancelPending();
                    if (helper.processor.manifestConfig.isRemoteConfigEnabled()) {
                        EngagementTracker scheduler2 = helper.runnerQueue;
                        ((MeasurementHelper) scheduler2.helper).ensureInitialized();
                        ((DelayedTask) scheduler2.task).cancel();
                        scheduler2.scheduledStart = time;
                        scheduler2.lastStart = time;
                    }
                }
                SessionTracker tracker = helper.sessionTracker;
                tracker.owner.ensureInitialized();
                // The session begins only if acquireLock succeeds; otherwise the routine returns
                // without touching it. Unless the session setting is on, the stored flag is
                // cleared here, while the default branch sets it.
                if (tracker.owner.processor.acquireLock()) {
                    if (!tracker.owner.processor.manifestConfig.getBooleanFlag((String) null, Settings2.sessionFlag)) {
                        tracker.owner.processor.getPreferences().sessionFlag.setValue(false);
                    }
                    tracker.beginSession(tracker.owner.processor.lastUploadTime.get(), false);
                    return;
                }
                return;
            default:
                MeasurementHelper helper2 = this.service;
                long time2 = this.timestamp;
                helper2.ensureInitialized();
                helper2.ensureHandler();
                helper2.processor.getLogger().debug.log(Strings.get(""), time2);
                ValueHolder dispatcher = helper2.taskDispatcher;
                // Captures the last upload time at this moment together with the task's timestamp.
                // The runnable is stored in dispatcher.value before it is posted with a 2000 ms
                // delay.
                DispatchRunnable2 dispatchRunnable2 = new DispatchRunnable2(dispatcher, ((MeasurementHelper) dispatcher.owner).processor.lastUploadTime.get(), time2);
                dispatcher.value = dispatchRunnable2;
                ((MeasurementHelper) dispatcher.owner).handler.postDelayed(dispatchRunnable2, 2000L);
                // Only the scheduler's delayed task is cancelled here; its start fields are left
                // unchanged.
                if (helper2.processor.manifestConfig.isRemoteConfigEnabled()) {
                    ((DelayedTask) helper2.runnerQueue.task).cancel();
                }
                SessionTracker tracker2 = helper2.sessionTracker;
                // Sets the stored session flag only when the session setting is off, the opposite
                // of the clearing in the other routine.
                if (!tracker2.owner.processor.manifestConfig.getBooleanFlag((String) null, Settings2.sessionFlag)) {
                    tracker2.owner.processor.getPreferences().sessionFlag.setValue(true);
                }
                return;
        }
    }
}
