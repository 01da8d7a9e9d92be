package app.ads;

/** Whether the ad id's "limit ad tracking" setting was read yet, and its value; guarded by {@link #lock}. */
public final class AdTrackingState {
    public static final Object lock = new Object();
    public static boolean initialized;
    public static boolean limited;
}
