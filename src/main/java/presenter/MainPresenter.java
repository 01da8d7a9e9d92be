package presenter;

import android.content.Context;

import manager.ComicManager;

/**
 * The main screen's presenter: reaches the comic store.
 */
public class MainPresenter {

    public ComicManager mComicManager;

    public MainPresenter(Context context) {
        mComicManager = ComicManager.getInstance(context);
    }
}
