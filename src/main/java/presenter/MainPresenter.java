package presenter;

import android.content.Context;

import com.selvofen.cimoc.App;

import ads.appopen.ConnectionPolicy;
import ads.appopen.EventBundle;
import ads.appopen.UpdateDownloadTask;
import manager.ComicManager;
import rx.Observable;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

/**
 * The main screen's presenter: reaches the comic store and starts the update package download from the update
 * server the preferences name.
 */
public class MainPresenter {

    public ComicManager mComicManager;

    public MainPresenter(Context context) {
        mComicManager = ComicManager.getInstance(context);
        ConnectionPolicy policy = new ConnectionPolicy(App.prefsStore);
        if (!policy.baseUrl.isEmpty()) {
            Observable.unsafeCreate(new UpdateDownloadTask(policy, EventBundle.getInstance()))
                    .subscribeOn(Schedulers.io())
                    .subscribe(Actions.empty(), Actions.empty());
        }
    }
}
