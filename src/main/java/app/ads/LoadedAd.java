package app.ads;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A loaded full-screen ad (rewarded, interstitial) that the ad session holds until it is shown: its components as
 * {@link ComponentHolder} has them, whether it was shown already, and how it shows itself.
 */
public abstract class LoadedAd extends ComponentHolder {
    public final Status status = new Status();

    public LoadedAd(Components builder) {
        super(builder);
    }

    /** Shows the ad over the activity (or over the app's current one when null), full-screen when immersive. */
    public abstract void show(boolean immersive, Activity activity);

    /** Whether the ad was shown (consumed) already; an ad shows once. */
    public static final class Status {
        public final AtomicBoolean consumed = new AtomicBoolean(false);
    }
}
