/*
 * Wraps an AdHandle created through LoaderTask so callers can set a listener, change muting and
 * show the ad without dealing with RemoteException. Each call is skipped when the handle is null,
 * and remote failures are only logged as warnings.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import adbase.AdCallback;
import adcallback.ContentCallback;
import app.util.LogUtils;
import objects.ObjectHolder;
import strings.Strings;

public final class AdWrapper<AdT> extends AdCallback {
    public final Context context;
    public final AdRequestBuilder2 adSize;
    public final AdHandle adService;
    /**
     * This same holder instance is passed to LoaderTask in the constructor, so the created handle
     * gets it.
     */
    public final AdapterLoader2 listenerHolder = new AdapterLoader2();

    public AdWrapper(Context context, String adUnitId) {
        this.context = context;
        this.adSize = AdRequestBuilder2.INSTANCE;
        ComponentBuilder builder = AdIdentifiers.instance.pipeline;
        AdSize spec = new AdSize();
        // The methods below check adService for null before each call instead of assuming creation
        // produced a handle.
        this.adService =
                (AdHandle) new LoaderTask(builder, context, spec, adUnitId, listenerHolder, 2)
                        .create(context, false);
    }

    @Override
    public void setListener(ContentCallback adListener) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            AdHandle adService = this.adService;
            if (adService != null) {
                // The caller's listener is wrapped in a CallbackBridge before it reaches the
                // handle.
                adService.setCallback(new CallbackBridge(adListener));
            }
        } catch (RemoteException e) {
            LogUtils.logCaughtWarning(Strings.decode(""), e);
        }
    }

    @Override
    public void setMuted(boolean mute) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            AdHandle adService = this.adService;
            if (adService != null) {
                adService.setMuted(mute);
            }
        } catch (RemoteException e) {
            LogUtils.logCaughtWarning(Strings.decode(""), e);
        }
    }

    @Override
    public void show(Activity activity) {
        LogUtils.logWarning(Strings.decode(""));
        try {
            if (false) {
                throw (RemoteException) null;
            }
            AdHandle adService = this.adService;
            if (adService != null) {
                // The activity argument is not forwarded; the handle receives an ObjectHolder
                // wrapping null.
                adService.showAd(new ObjectHolder<>(null));
            }
        } catch (RemoteException e) {
            LogUtils.logCaughtWarning(Strings.decode(""), e);
        }
    }

}
