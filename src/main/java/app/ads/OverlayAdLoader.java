/*
 * Loads an ad web view into a full-screen overlay and reports the outcome through a
 * ResponseCallback. loadOverlay first runs canLoad, then creates the view and attaches the gmsg
 * handler and this loader to its client. It then loads a URL taken from a flag, launches the
 * overlay and records the time. Two flags gate the display: loaded is set when the view becomes
 * visible and ready is set when the overlay is created, and once both hold, showIfReady dispatches
 * a DispatchTask. A hidden view reports error 16, while setExitState destroys the view, reports
 * the end and resets all state. Methods that touch this state are synchronized on the instance.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import errors.AdErrors;
import app.launch.AdOverlayLauncher;
import ads.overlay.OverlayListener;
import ads.signals.ServiceContainer;
import app.ads2.DispatchTask;
import app.util.LogUtils;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class OverlayAdLoader implements OverlayListener, OverlayLifecycle {
    public final Context context;
    /**
     * Only checked for null here; canLoad rejects with code 15 until it is set.
     */
    public AdSignalCollector overlayConfig;
    public boolean loaded;
    public boolean ready;
    /**
     * Time in milliseconds of the last launch; zero means no cooldown applies.
     */
    public long lastShownTime;
    /**
     * Marks that a failure was already reported, so setExitState does not send its null result as
     * well.
     */
    public boolean destroyed;
    /**
     * Stored only once the web view and its loader state exist; otherwise it stays null.
     */
    public ResponseCallback callback;
    public AdWebView webView;
    public final AdSession3 adConfig;


    public OverlayAdLoader(Context context, AdSession3 adConfig) {
        this.context = context;
        this.adConfig = adConfig;
    }

    @Override
    public final void onStopNotify() {
    }

    @Override
    public final synchronized void onOverlayCreated() {
        this.ready = true;
        this.showIfReady();
    }

    @Override
    public final void onResumeNotify() {
    }

    @Override
    public final void onPauseNotify() {
    }

    public final synchronized void loadOverlay(ResponseCallback callback, GmsgHandler gmsgHandler) {
        // canLoad has already sent the error result when it returns false.
        if (!this.canLoad(callback)) {
            return;
        }
        try {
            // If creation fails, the loader logs, sends error 16 and returns with the callback
            // still unset.
            this.webView = ServiceContainer.INSTANCE.clock.createWebView(this.context, WebViewSize.getDefault(), "", false, false, null, null, adConfig, null, null, null, new WebViewOptions(), null, null);
        } catch (AdCreationException e) {
            String str = "";
            LogUtils.logWarningThrowable(Strings.StringDecoder.decode(str), e);
            try {
                callback.sendResult(AdErrors.create(16, Strings.StringDecoder.decode(str), null));
                return;
            } catch (RemoteException ignored) {
                return;
            }
        }
        LiteExtension webViewClient = ((AdInternalWebView) this.webView).getLoaderState();
        // Without loader state no listener can be attached, so the load fails with error 16.
        if (webViewClient == null) {
            String str = "";
            LogUtils.logWarning(Strings.StringDecoder.decode(str));
            try {
                callback.sendResult(AdErrors.create(16, Strings.StringDecoder.decode(str), null));
                return;
            } catch (RemoteException ignored) {
                return;
            }
        }
        this.callback = callback;
        ((BaseWebViewClient) webViewClient).configure(null, null, null, null, null, false, null, null, null, null, null, null, null, null, gmsgHandler);
        ((BaseWebViewClient) webViewClient).overlayListener = this;
        this.webView.loadUrl(FeatureFlags.instance.store.get(Flags.textSetting329));
        AdOverlayLauncher.show(this.context, new AdOverlayInfoParcel(this, this.webView, this.adConfig), true);
        // Recorded after the launch, so the cooldown in canLoad counts from the launch.
        this.lastShownTime = ServiceContainer.INSTANCE.idProvider.currentTimeMillis();
    }

    public final synchronized boolean canLoad(ResponseCallback callback) {
        // The checks run in order, and the first one that fails sends its code and returns false;
        // a RemoteException from the callback is ignored and false is still returned.
        if (!FeatureFlags.instance.store.get(Flags.flagSetting328)) {
            String str = "";
            LogUtils.logWarning(Strings.StringDecoder.decode(str));
            try {
                callback.sendResult(AdErrors.create(15, null, null));
            } catch (RemoteException ignored) {
            }
            return false;
        }
        if (this.overlayConfig == null) {
            String str = "";
            LogUtils.logWarning(Strings.StringDecoder.decode(str));
            try {
                callback.sendResult(AdErrors.create(15, null, null));
            } catch (RemoteException ignored) {
            }
            return false;
        }
        // Rejects with 18 while a load is under way (loaded or ready) or within the cooldown: with
        // a cooldown of 5000 and lastShownTime 1000, a call at 3000 fails because 3000 is below
        // 6000.
        if (this.loaded || this.ready || ServiceContainer.INSTANCE.idProvider.currentTimeMillis() < this.lastShownTime + (long) FeatureFlags.instance.store.get(Flags.numberSetting331)) {
            String str = "";
            LogUtils.logWarning(Strings.StringDecoder.decode(str));
            try {
                callback.sendResult(AdErrors.create(18, null, null));
            } catch (RemoteException ignored) {
            }
            return false;
        }
        return true;
    }

    public final synchronized void showIfReady() {
        // Both flags must be set; whichever of onVisibilityChanged(true) and onOverlayCreated
        // comes second triggers the dispatch.
        if (this.loaded && this.ready) {
            ((AdExecutor) ExecutorHolder2.directExecutor).execute(new DispatchTask(this));
        }
    }

    @Override
    public final synchronized void onVisibilityChanged(boolean visible) {
        if (visible) {
            String str = "";
            LogUtils.logVerbose(Strings.StringDecoder.decode(str));
            this.loaded = true;
            this.showIfReady();
            return;
        }
        // A hidden view counts as a failure: error 16 goes to any stored callback, destroyed is
        // set and the view is destroyed, while loaded and ready stay as they are until
        // setExitState.
        String str2 = "";
        LogUtils.logWarning(Strings.StringDecoder.decode(str2));
        try {
            ResponseCallback callback = this.callback;
            if (callback != null) {
                callback.sendResult(AdErrors.create(16, null, null));
            }
        } catch (RemoteException ignored) {
        }
        this.destroyed = true;
        this.webView.destroy();
    }

    @Override
    public final synchronized void setExitState(int result) {
        this.webView.destroy();
        if (!this.destroyed) {
            String str = "";
            LogUtils.logVerbose(Strings.StringDecoder.decode(str));
            try {
                ResponseCallback callback = this.callback;
                if (callback != null) {
                    callback.sendResult(null);
                }
            } catch (RemoteException ignored) {
            }

        }
        this.ready = false;
        this.loaded = false;
        this.lastShownTime = 0L;
        this.destroyed = false;
        this.callback = null;
    }
}
