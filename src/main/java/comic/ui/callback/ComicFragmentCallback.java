package comic.ui.callback;

import com.selvofen.cimoc.ui.fragment.ComicFragment;

import ads.AdContentCallback;
import ads.ContentError;

public class ComicFragmentCallback extends AdContentCallback {
    public final ComicFragment fragment;

    public ComicFragmentCallback(ComicFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onIdle() {
        // Noop
    }


    @Override
    public void resetAndRefresh() {
        fragment.ad = null;
        fragment.loadAd();
    }


    @Override
    public void onCleared(ContentError error) {
        fragment.ad = null;
    }
}
