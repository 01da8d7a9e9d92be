/*
 * Holds one process-wide Scheduler, built with the argument 2.
 */
package app.ads;

public final class Constants3 {
    public static final Scheduler SCHEDULER = new Scheduler(2);
}
