/*
 * Runs one of two calls on the client's service as a task. The constructor chosen sets the mode
 * and the argument together, so execute and onError can cast the argument by mode. Mode 0 starts
 * an ad unit exposure for a string, stamped with the task's timestamp. Mode 1 asks the service to
 * generate an event id for an exposure event.
 */
package app.proto;

import com.google.android.gms.common.internal.Preconditions;

public final class AdTask extends BaseTask {
    public final Object argument;
    public final int mode;
    public final DynamiteClient client;

    public AdTask(DynamiteClient client, String argument) {
        super(client, true);
        this.mode = 0;
        this.client = client;
        this.argument = argument;
    }

    public AdTask(DynamiteClient client, ExposureEvent exposure) {
        super(client, true);
        this.mode = 1;
        this.client = client;
        this.argument = exposure;
    }

    @Override
    public final void execute() {
        AdService2 adService;

        switch (this.mode) {
            case 0:
                adService = this.client.service;
                // Both branches need the client's service to be set; checkNotNull throws
                // otherwise.
                Preconditions.checkNotNull(adService);
                adService.beginAdUnitExposure((String) this.argument, this.timestamp);
                return;
            default:
                adService = this.client.service;
                Preconditions.checkNotNull(adService);
                adService.generateEventId((ExposureEvent) this.argument);
        }
    }

    @Override
    public void onError() {
        switch (this.mode) {
            // Only mode 1 reacts to an error, replying to the exposure event with a null bundle;
            // mode 0 does nothing.
            case 1:
                ((ExposureEvent) this.argument).sendBundle(null);
                return;
            default:
                return;
        }
    }
}
