/*
 * Loads and shows a rewarded ad through the ad service. The static load checks its four arguments
 * and makes a Loaded, which connects to the service for the ad unit in its constructor, then sends
 * the request with a handler built from the load callback. setFullScreenContentCallback and show
 * both store their callbacks in one RewardPresenter, and show hands that presenter to the service.
 * The full-screen callback must therefore be set before show to be part of what is delivered.
 * Service failures are logged as warnings, not thrown.
 */
package app.result;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;

import ads.FullScreenContentCallback;
import ads.RequestConfiguration;
import app.ads.AdIdentifiers;
import app.ads.AdLoaderHandle;
import app.ads.AdRequestBuilder2;
import app.ads.AdapterLoader2;
import app.ads.ComicFragmentHandler;
import app.ads.ProgressCallback;
import app.ads.RewardPresenter;
import app.ads.ServiceConnector;
import app.util.LogUtils;
import dynamic.ObjectWrapper;
import text.Strings;
import ui.FragmentRef;

/**
 * A rewarded ad: {@link #load} loads one for an ad unit, {@link #setFullScreenContentCallback} sets its full-screen
 * callback, {@link #show} shows it and tells the listener when the reward is earned.
 */
public abstract class DataSource {

    public static void load(@RecentlyNonNull Context context, @RecentlyNonNull String adUnitId, @RecentlyNonNull RequestConfiguration request, @RecentlyNonNull ProgressCallback callback) {
        // Each argument is checked before any connection is made, so a null fails here with
        // NullPointerException rather than later inside the service.
        Preconditions.checkNotNull(context, Strings.get(""));
        Preconditions.checkNotNull(adUnitId, Strings.get(""));
        Preconditions.checkNotNull(request, Strings.get(""));
        Preconditions.checkNotNull(callback, Strings.get(""));
        new Loaded(context, adUnitId).load(request, callback);
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(@RecentlyNonNull Activity activity, @RecentlyNonNull FragmentRef listener);

    /** A rewarded ad over the ad service's rewarded ad. */
    static final class Loaded extends DataSource {
        final Context context;
        final AdLoaderHandle ad;
        final RewardPresenter callback = new RewardPresenter();

        Loaded(Context context, String adUnitId) {
            // The application context is kept instead of the context passed in, so the ad does not
            // hold a reference to a caller's activity.
            this.context = context.getApplicationContext();
            // When no handle comes back, ad stays null, and load and show then quietly do nothing.
            this.ad = (AdLoaderHandle) new ServiceConnector(AdIdentifiers.instance.pipeline, context, adUnitId, new AdapterLoader2(), 1).load(context, false);
        }

        void load(RequestConfiguration request, ProgressCallback loadCallback) {
            try {
                if (ad != null) {
                    // The built request is sent with a handler that holds both the load callback
                    // and this ad.
                    ad.sendRequest(AdRequestBuilder2.INSTANCE.buildRequest(context, request.requestInfo), new ComicFragmentHandler(loadCallback, this));
                }
            } catch (RemoteException e) {
                LogUtils.logCaughtWarning(Strings.get(""), e);
            }
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback fullScreenCallback) {
            // The callback is only stored in the shared presenter, so it takes effect when show
            // next delivers that presenter.
            callback.presenter = fullScreenCallback;
        }

        @Override
        public void show(Activity activity, FragmentRef listener) {
            // The listener is stored before deliverResult, so the presenter already carries it
            // when the service receives it.
            callback.fragmentHolder = listener;
            try {
                if (ad != null) {
                    ad.deliverResult(callback);
                    // The activity is wrapped and passed to the service only after the presenter
                    // has been delivered.
                    ad.notifyEvent(new ObjectWrapper<>(activity));
                }
            } catch (RemoteException e) {
                LogUtils.logCaughtWarning(Strings.get(""), e);
            }
        }
    }
}
