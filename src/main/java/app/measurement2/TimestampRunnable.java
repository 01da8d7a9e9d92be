/*
 * Runs a timestamp-driven action for EventManager on whichever thread executes it. kind 0 passes
 * the timestamp to service.o().k.setValue and logs it at error level. Every other kind resets
 * analytics data with that timestamp and then requests the app instance id with a fresh
 * AtomicReference.
 */
package app.measurement2;

import app.text.TextResolver;
import java.util.concurrent.atomic.AtomicReference;

public final class TimestampRunnable implements Runnable {
    public final int kind;
    public final EventManager owner;
    public final long timestamp;

    public TimestampRunnable(EventManager eventManager, long timestamp, int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 0:
                this.owner = eventManager;
                this.timestamp = timestamp;
                return;
            default:
                this.owner = eventManager;
                this.timestamp = timestamp;
                return;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.service.o().k.setValue(this.timestamp);
                this.owner.service.D().error.log(TextResolver.resolve(""), this.timestamp);
                return;
            default:
                EventManager eventManager = this.owner;
                eventManager.resetAnalyticsData(this.timestamp, true);
                // Runs after the reset; the new AtomicReference is not kept, so no result is read
                // here.
                eventManager.service.y().getAppInstanceId(new AtomicReference<>());
                return;
        }
    }
}
