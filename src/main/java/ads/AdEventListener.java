/*
 * Abstract callback for ad events: subclasses must handle load, click, open and impression, while
 * close and swipe-gesture clicks default to doing nothing.
 */
package ads;

import androidx.annotation.RecentlyNonNull;

public abstract class AdEventListener {
    public abstract void onAdLoaded(@RecentlyNonNull ExtendedAdResponse response);

    public abstract void onAdClicked();

    public abstract void onAdOpened();

    public abstract void onAdImpression();

    public void onAdClosed() {
    }

    public void onAdSwipeGestureClicked() {
    }
}
