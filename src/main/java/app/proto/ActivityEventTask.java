/*
 * Reports an activity lifecycle event to the analytics service held by a ServiceHolder. The
 * constructor stores the holder, the activity and the event kind, and execute later wraps the
 * activity in an ObjectWrapper and passes it, with the timestamp inherited from BaseTask, to
 * onActivityStarted or onActivityDestroyed.
 */
package app.proto;

import android.app.Activity;
import dynamic.ObjectWrapper;

public final class ActivityEventTask extends BaseTask {
    // 0 reports the activity as started, any other value as destroyed
    public final int kind;
    public final ServiceHolder owner;
    public final Activity activity;

    public ActivityEventTask(ServiceHolder serviceHolder, Activity activity, int i) {
        super(serviceHolder.client, true);
        this.kind = i;
        this.owner = serviceHolder;
        this.activity = activity;
    }

    @Override // app.proto.BaseTask
    public final void execute() {
        switch (this.kind) {
            case 0:
                // The service is read from the holder's client when execute runs, not when the
                // task is built, and checkNotNull throws if it is still null then.
                AdService2 adService2 = this.owner.client.service;
                com.google.android.gms.common.internal.Preconditions.checkNotNull(adService2);
                adService2.onActivityStarted(new ObjectWrapper<>(this.activity), this.timestamp);
                break;
            default:
                AdService2 adService22 = this.owner.client.service;
                com.google.android.gms.common.internal.Preconditions.checkNotNull(adService22);
                adService22.onActivityDestroyed(new ObjectWrapper<>(this.activity), this.timestamp);
                break;
        }
    }
}
