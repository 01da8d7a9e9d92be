/*
 * One task class for three service calls, chosen by the type that each constructor fixes: 0 ends
 * an ad unit exposure for a string, 1 requests the current screen name with an ExposureEvent
 * callback, and 2 reports an activity resume. execute takes the service from source, requires it
 * to be non-null, and passes target and, where needed, the task's timestamp.
 */
package app.proto;

import android.app.Activity;

import com.google.android.gms.common.internal.Preconditions;

import dynamic.ObjectWrapper;

public final class ScreenEventTask extends BaseTask {
    public final int type;
    public final Object source;
    public final Object target;

    public ScreenEventTask(ServiceHolder serviceHolder, Activity activity) {
        // Type 2 stores the holder as source, so execute reaches the service through
        // holder.client.
        super(serviceHolder.client, true);
        this.type = 2;
        this.source = serviceHolder;
        this.target = activity;
    }

    @Override
    public final void execute() {
        switch (this.type) {
            case 0:
                AdService2 adService2 = ((DynamiteClient) this.source).service;
                Preconditions.checkNotNull(adService2);
                adService2.endAdUnitExposure((String) this.target, this.timestamp);
                return;
            case 1:
                AdService2 adService22 = ((DynamiteClient) this.source).service;
                Preconditions.checkNotNull(adService22);
                adService22.getCurrentScreenName((ExposureEvent) this.target);
                return;
            default:
                AdService2 adService23 = ((ServiceHolder) this.source).client.service;
                Preconditions.checkNotNull(adService23);
                Activity activity = (Activity) this.target;
                // The activity is passed to the service inside an ObjectWrapper.
                adService23.onActivityResumed(new ObjectWrapper<>(activity), this.timestamp);
                return;
        }
    }

    @Override
    public void onError() {
        switch (this.type) {
            case 1:
                ((ExposureEvent) this.target).sendBundle(null);
                return;
            default:
                return;
        }
    }

    public ScreenEventTask(DynamiteClient dynamiteClient, String str) {
        super(dynamiteClient, true);
        this.type = 0;
        this.source = dynamiteClient;
        this.target = str;
    }

    public ScreenEventTask(DynamiteClient dynamiteClient, ExposureEvent exposureEvent) {
        super(dynamiteClient, true);
        this.type = 1;
        this.source = dynamiteClient;
        this.target = exposureEvent;
    }
}
