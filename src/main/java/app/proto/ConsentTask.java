/*
 * A task that makes one of four calls on the service, picked by the kind that each constructor
 * fixes. Each constructor pairs kind with particular owner and payload types, and execute casts
 * them back by kind, so the three fields must stay consistent. Every branch fetches the service
 * when it runs, not when the task is built, and Preconditions.checkNotNull throws
 * NullPointerException if it is still null.
 */
package app.proto;

import android.app.Activity;
import android.os.Bundle;

public final class ConsentTask extends BaseTask {

    /**
     * 0 sets consent from a Bundle, 1 asks for the cached app instance id for an ExposureEvent, 2
     * registers an EventForwarder, 3 reports an activity stop.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ConsentTask(DynamiteClient dynamiteClient, Bundle bundle) {
        super(dynamiteClient, true);
        this.kind = 0;
        this.owner = dynamiteClient;
        this.payload = bundle;
    }

    public ConsentTask(DynamiteClient dynamiteClient, ExposureEvent exposureEvent) {
        super(dynamiteClient, true);
        this.kind = 1;
        this.owner = dynamiteClient;
        this.payload = exposureEvent;
    }

    public ConsentTask(DynamiteClient dynamiteClient, EventForwarder eventForwarder) {
        super(dynamiteClient, true);
        this.kind = 2;
        this.owner = dynamiteClient;
        this.payload = eventForwarder;
    }

    public ConsentTask(ServiceHolder serviceHolder, Activity activity) {
        super(serviceHolder.client, true);
        this.kind = 3;
        this.owner = serviceHolder;
        this.payload = activity;
    }

    @Override
    public final void execute() {
        Activity activity;
        switch (this.kind) {
            case 0: {
                AdService2 service = ((DynamiteClient) this.owner).service;
                com.google.android.gms.common.internal.Preconditions.checkNotNull(service);
                service.setConsent((Bundle) this.payload, timestamp);
                return;
            }
            case 1: {
                AdService2 service = ((DynamiteClient) this.owner).service;
                com.google.android.gms.common.internal.Preconditions.checkNotNull(service);
                service.getCachedAppInstanceId((ExposureEvent) this.payload);
                return;
            }
            case 2: {
                AdService2 service = ((DynamiteClient) this.owner).service;
                com.google.android.gms.common.internal.Preconditions.checkNotNull(service);
                service.registerOnMeasurementEventListener((EventForwarder) this.payload);
                return;
            }
            // Reached for kind 3, the only other value the constructors set; the client is taken
            // from the ServiceHolder at run time.
            default: {
                AdService2 service = ((ServiceHolder) this.owner).client.service;
                com.google.android.gms.common.internal.Preconditions.checkNotNull(service);
                activity = (Activity) this.payload;
                service.onActivityStopped(new dynamic.ObjectWrapper<>(activity), elapsedRealtime);
                return;
            }
        }
    }

    @Override
    public void onError() {
        // Only kind 1 has an event to answer, and it gets a null bundle; other kinds do nothing
        // here.
        switch (this.kind) {
            case 1:
                ((ExposureEvent) this.payload).sendBundle(null);
                return;
            default:
                return;
        }
    }
}
