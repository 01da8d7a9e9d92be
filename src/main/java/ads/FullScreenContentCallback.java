package ads;

import androidx.annotation.RecentlyNonNull;

/**
 * Callbacks of a full-screen ad (app-open, interstitial, rewarded): shown, failed to show, dismissed.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(@RecentlyNonNull AdapterResponseInfo adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
