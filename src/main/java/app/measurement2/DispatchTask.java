/*
 * Packages one call to ScreenTracker.recordScreenChange as a Runnable, passing the two sessions,
 * timestamp and flag captured at construction and null as the last argument.
 */
package app.measurement2;

public final class DispatchTask implements Runnable {
    public final ScreenTracker owner;
    public final Session primary;
    public final Session secondary;
    public final long timestamp;
    public final boolean flag;

    @Override
    public final void run() {
        this.owner.recordScreenChange(this.primary, this.secondary, this.timestamp, this.flag, null);
    }

    public DispatchTask(ScreenTracker owner, Session primary, Session secondary, long timestamp, boolean flag) {
        this.owner = owner;
        this.primary = primary;
        this.secondary = secondary;
        this.timestamp = timestamp;
        this.flag = flag;
    }
}
