/*
 * Carries two times from a ValueHolder to a DispatchCallback: run() wraps this runnable in a new
 * DispatchCallback and posts it through the owner's service.d().
 */
package app.measurement2;

import app.ads2.DispatchCallback;
import app.ads2.ValueHolder;

public final class DispatchRunnable2 implements Runnable {
    public final ValueHolder owner;
    public final long firstTime;
    public final long secondTime;

    public DispatchRunnable2(ValueHolder valueHolder, long firstTime, long secondTime) {
        this.owner = valueHolder;
        this.firstTime = firstTime;
        this.secondTime = secondTime;
    }

    /**
     * owner.owner must be a MeasurementHelper, or the cast throws ClassCastException.
     */
    @Override
    public final void run() {
        ((MeasurementHelper) this.owner.owner).service.d().post(new DispatchCallback(this));
    }
}
