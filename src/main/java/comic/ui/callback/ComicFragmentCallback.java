/*
 * Handles a full-screen ad's lifecycle for a ComicFragment. Showing the ad does nothing, dismissal
 * clears the fragment's ad and calls loadAd to fetch another, and a failed show only clears the
 * ad.
 */
package comic.ui.callback;

import com.selvofen.cimoc.ui.fragment.ComicFragment;

import ads.AdapterResponseInfo;
import ads.FullScreenContentCallback;

public class ComicFragmentCallback extends FullScreenContentCallback {
    public final ComicFragment fragment;

    public ComicFragmentCallback(ComicFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onAdShowedFullScreenContent() {
        // Noop
    }


    @Override
    public void onAdDismissedFullScreenContent() {
        fragment.ad = null;
        fragment.loadAd();
    }


    @Override
    public void onAdFailedToShowFullScreenContent(AdapterResponseInfo error) {
        fragment.ad = null;
    }
}
