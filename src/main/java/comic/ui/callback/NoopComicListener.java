package comic.ui.callback;

import com.selvofen.cimoc.ui.fragment.ComicFragment;

import event.ListValue;
import event.QueuedEvent;

public final class NoopComicListener implements ListValue {
    public static final NoopComicListener INSTANCE = new NoopComicListener();

    @Override
    public void onEvent(QueuedEvent qe) {
        String tag = ComicFragment.TAG;
    }
}
