/*
 * Forwards each activity lifecycle callback to the client's service by queuing a task on the
 * client's executor. The created and save-state callbacks build their tasks inline, wrapping the
 * activity in ObjectWrapper. The others use task classes that receive this holder and the
 * activity, with started and destroyed told apart by 0 and 1. Only save-state waits afterwards,
 * for a bundle to merge into outState.
 */
package app.proto;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import dynamic.ObjectWrapper;

// Tells the measurement service of the app's activities' lifecycle.
public final class ServiceHolder implements Application.ActivityLifecycleCallbacks {
    public final DynamiteClient client;

    public ServiceHolder(DynamiteClient client) {
        this.client = client;
    }

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle savedState) {
        this.client.executor.execute(new BaseTask(this.client, true) {
            @Override
            public void execute() {
                // elapsedRealtime comes from BaseTask and is passed along with the saved state.
                this.client.service.onActivityCreated(new ObjectWrapper<>(activity), savedState, this.elapsedRealtime);
            }
        });
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.client.executor.execute(new ActivityEventTask(this, activity, 0));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.client.executor.execute(new ScreenEventTask(this, activity));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        this.client.executor.execute(new ActivityCallbackTask(this, activity));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        this.client.executor.execute(new ConsentTask(this, activity));
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity, Bundle outState) {
        // Created here so that the queued task and this thread share it: the task hands it to the
        // service, and this method then reads it with getResult.
        final ExposureEvent receiver = new ExposureEvent();
        this.client.executor.execute(new BaseTask(this.client, true) {
            @Override
            public void execute() {
                this.client.service.onActivitySaveInstanceState(new ObjectWrapper<>(activity), receiver, this.elapsedRealtime);
            }
        });
        // getResult is given 50L. A null result leaves outState untouched; otherwise every entry
        // is merged in, replacing any key already there.
        Bundle state = receiver.getResult(50L);
        if (state != null) {
            outState.putAll(state);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Uses the same task class as onActivityStarted, but with code 1 instead of 0.
        this.client.executor.execute(new ActivityEventTask(this, activity, 1));
    }
}
