package r5;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;

import ads.AdLoadCallback;
import ads.FullScreenContentCallback;
import ads.RequestConfiguration;
import app.ads.AdHandle;
import app.ads.AdIdentifiers;
import app.ads.AdRequestBuilder2;
import app.ads.AdapterLoader2;
import app.ads.LoaderTask;
import app.ads.ResponseCallbackAdapter;
import app.util.LogUtils;
import text.Strings;

/**
 * An app-open ad: {@link #a} loads one for an ad unit, {@link #b} sets its full-screen callback, {@link #c} shows it.
 * The SDK's app-open ad manager loads it; the callback gets the ad ({@link app.ads.ActivityBinder}) or the error.
 */
public abstract class a_2 {

    public static void a(@RecentlyNonNull Context context, @RecentlyNonNull String adUnitId, @RecentlyNonNull RequestConfiguration request, int orientation, @RecentlyNonNull a_3 callback) {
        Preconditions.checkNotNull(context, Strings.get(""));
        Preconditions.checkNotNull(adUnitId, Strings.get(""));
        Preconditions.checkNotNull(request, Strings.get(""));
        try {
            AdHandle handle = (AdHandle) new LoaderTask(AdIdentifiers.instance.pipeline, context, new app.ads.AdSize(), adUnitId, new AdapterLoader2(), 1).load(context, false);
            if (handle != null) {
                handle.setOpenListener(new ResponseCallbackAdapter(callback, adUnitId));
                handle.loadAd(AdRequestBuilder2.INSTANCE.buildRequest(context, request.requestInfo));
            }
        } catch (RemoteException e) {
            LogUtils.logCaughtWarning(Strings.get(""), e);
        }
    }

    public abstract void b(@RecentlyNonNull FullScreenContentCallback callback);

    public abstract void c(@RecentlyNonNull Activity activity);

    /** Told when an app-open ad has loaded or failed to load. */
    public abstract static class a_3 extends AdLoadCallback<a_2> {
    }
}
