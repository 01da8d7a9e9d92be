/*
 * Relays load outcomes to a ProgressCallback. Completion hands over the stored DataSource, and a
 * result event clears the fragment's loaded source. Error codes are ignored, and every path does
 * nothing when the callback is null.
 */
package app.ads;

import com.selvofen.cimoc.ui.fragment.ComicFragment;

import app.result.DataSource;
import app.ads.ProgressCallback;

public final class ComicFragmentHandler extends ListenerBase {

    public final ProgressCallback callback;
    public final DataSource source;

    public ComicFragmentHandler(ProgressCallback callback, DataSource source) {
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final void onErrorCode(int count) {

    }

    @Override
    public final void onResult(AdParcelable event) {
        // The callback is cast to ComicFragment.ResultCallback to reach its enclosing fragment, so
        // any other ProgressCallback implementation throws ClassCastException here.
        if (callback != null) {
            event.toError();
            ((ComicFragment.ResultCallback) callback).this$0.loadedSource = null;
        }
    }

    @Override
    public final void onComplete() {
        if (callback != null) {
            callback.onAdLoaded(source);
        }
    }
}
