/*
 * Queued work that applies a ConsentState: run() first updates the owner's enabled state from it,
 * then calls EventManager.applyConsentSettings with the stored code, timestamp and flag, passing
 * false as the fifth argument. The constructor keeps mode, and both of its branches assign the
 * same fields.
 */
package app.measurement2;

public final class DeferredRunnable implements Runnable {
    public final int mode;

    public final EventManager owner;
    public final long timestamp;
    public final int code;
    public final boolean flag;

    public final ConsentState job;


    public DeferredRunnable(EventManager appMeasurementService, ConsentState runnable, int code, long elapsed, boolean flag, int mode)
    {
        this.mode = mode;

        if (mode != 1) {

            this.owner = appMeasurementService;

            this.job = runnable;

            this.code = code;

            this.timestamp = elapsed;

            this.flag = flag;

        } else {

            this.owner = appMeasurementService;

            this.job = runnable;

            this.code = code;

            this.timestamp = elapsed;

            this.flag = flag;
        }
    }


    @Override
    public final void run()
    {
        // Whatever mode holds, the same two calls run, in this order.
        switch (this.mode) {

            case 0:
                this.owner.updateEnabledState(this.job);

                EventManager.applyConsentSettings(this.owner, this.job, this.code, this.timestamp, false, this.flag);

                return;

            default:
                this.owner.updateEnabledState(this.job);

                EventManager.applyConsentSettings(this.owner, this.job, this.code, this.timestamp, false, this.flag);

                return;
        }
    }
}
