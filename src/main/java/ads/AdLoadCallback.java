package ads;

import androidx.annotation.RecentlyNonNull;

/**
 * Told when an ad has loaded or failed to load.
 */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(@RecentlyNonNull AdT ad) {
    }

    public void onAdFailedToLoad(@RecentlyNonNull ExtendedAdResponse loadAdError) {
    }
}
