/*
 * Hands out one ComicManager for the application context, each manager opening its own ComicDao.
 */
package manager;

import android.content.Context;

/**
 * Holds the comic store, one for the application.
 */
public class ComicManager {

    public static ComicManager instance;

    public Context mContext;
    public ComicDao mComicDao;

    public ComicManager(Context context) {
        mContext = context;
        mComicDao = new ComicDao(context);
    }

    public static synchronized ComicManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Keyed on the application context, so every activity and fragment gets the same instance;
        // a new one is made only when that context changes.
        if (instance == null || instance.mContext != app) {
            instance = new ComicManager(app);
        }
        return instance;
    }
}
