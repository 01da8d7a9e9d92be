/*
 * Delayed task for JobScheduling: when run, it cancels the alarm, job and fallback task, logs,
 * then uploads batches through the owner's processor.
 */
package app.measurement2;

import app.strings.Strings;

public final class FallbackTask extends DelayedTask {
    public final JobScheduling owner;

    public FallbackTask(JobScheduling jobScheduling, ServiceHost serviceWrapper) {
        super(serviceWrapper);
        this.owner = jobScheduling;
    }

    @Override
    public final void onRun() {
        this.owner.cancelAll();
        this.owner.service.D().verbose.log(Strings.getString(""));

        this.owner.processor.uploadBatches();
    }
}
