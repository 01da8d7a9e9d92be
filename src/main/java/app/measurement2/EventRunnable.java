/*
 * Applies a ConsentState like DeferredRunnable, but resets analytics data at timestamp between
 * updating the enabled state and applying consent, and passes true where that class passes false.
 * timestamp feeds the reset; elapsed feeds applyConsentSettings.
 */
package app.measurement2;

public final class EventRunnable implements Runnable {
    public final EventManager owner;
    public final long timestamp;
    public final int code;
    public final long elapsed;
    public final boolean flag;
    public final ConsentState event;


    public EventRunnable(EventManager eventManager, ConsentState event, long timestamp, int code, long elapsed, boolean flag) {

        this.owner = eventManager;

        this.event = event;

        this.timestamp = timestamp;

        this.code = code;

        this.elapsed = elapsed;

        this.flag = flag;

    }


    @Override
    public final void run() {

        this.owner.updateEnabledState(this.event);

        this.owner.resetAnalyticsData(this.timestamp, false);

        EventManager.applyConsentSettings(this.owner, this.event, this.code, this.elapsed, true, this.flag);
    }
}
