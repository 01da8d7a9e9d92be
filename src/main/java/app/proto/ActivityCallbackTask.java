/*
 * Queues one call to the connected ad service as a task, and the constructor used fixes which call
 * it is. Kind 0 passes a Bundle with the task's timestamp to setConditionalUserProperty. Kind 1
 * reports an Activity pause, wrapped in an ObjectWrapper, with the task's elapsed realtime.
 */
package app.proto;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import dynamic.ObjectWrapper;

public final class ActivityCallbackTask extends BaseTask {

    /**
     * Set only by the constructors: 0 for the DynamiteClient and Bundle form, 1 for the
     * ServiceHolder and Activity form.
     */
    public final int kind;

    public final Object owner;
    /**
     * Holds the Bundle when kind is 0 and the Activity when kind is 1, and execute casts it to
     * match.
     */
    public final Object activity;

    public ActivityCallbackTask(ServiceHolder serviceHolder, Activity activity) {
        super(serviceHolder.client, true);
        this.kind = 1;
        this.owner = serviceHolder;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                AdService2 adService = ((DynamiteClient) this.owner).service;
                // Throws NullPointerException when the client has no service, before any call is
                // made.
                Preconditions.checkNotNull(adService);
                adService.setConditionalUserProperty((Bundle) this.activity, this.timestamp);
                return;
            default:
                AdService2 adService2 = ((ServiceHolder) this.owner).client.service;
                Preconditions.checkNotNull(adService2);
                Activity activity = (Activity) this.activity;
                adService2.onActivityPaused(new ObjectWrapper<>(activity), this.elapsedRealtime);
                return;
        }
    }

    public ActivityCallbackTask(DynamiteClient dynamiteClient, Bundle bundle) {
        super(dynamiteClient, true);
        this.kind = 0;
        this.owner = dynamiteClient;
        this.activity = bundle;
    }

}
