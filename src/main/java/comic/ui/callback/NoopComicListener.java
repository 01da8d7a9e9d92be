/*
 * Shares one initialization listener that ignores the reported status; its only action reads
 * ComicFragment.TAG into a local.
 */
package comic.ui.callback;

import com.selvofen.cimoc.ui.fragment.ComicFragment;

import app.initialization.InitializationStatus;
import initialization.InitializationListener;

public final class NoopComicListener implements InitializationListener {
    public static final NoopComicListener INSTANCE = new NoopComicListener();

    @Override
    public void onInitializationComplete(InitializationStatus qe) {
        String tag = ComicFragment.TAG;
    }
}
