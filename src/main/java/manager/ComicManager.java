package manager;

import android.content.Context;

/**
 * Holds the comic store.
 */
public class ComicManager {

    public ComicDao mComicDao;

    public ComicManager(Context context) {
        mComicDao = new ComicDao(context.getApplicationContext());
    }
}
