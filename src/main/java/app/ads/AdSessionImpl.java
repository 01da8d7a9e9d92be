/*
 * Exposes one ad unit of fixed size as a remote ad session, holding at most one loaded ad in
 * currentAd and a loader that fetches the next one. loadAd checks the request, refuses while an
 * unconsumed ad is held, clears currentAd and hands the request to adLoader with a DelegateTask
 * wrapping this session. Show, pause, resume and destroy act on currentAd and do nothing, or
 * report an error, when it is null. Listener setters store callbacks in the two relay objects.
 * Methods that touch currentAd or immersiveMode are synchronized on this, and most entry points
 * assert the main thread.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.ads2.ClientUtil;
import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;
import errors.AdErrors;
import ads.signals.ServiceContainer;
import text.Strings;
import app.util.LogUtils;
import util.RefUtils;

import javax.annotation.concurrent.GuardedBy;

public final class AdSessionImpl extends AdManagerStub {
    public final AdSize adSize;
    public final String adUnitId;
    public final Context context;
    public final AdLoader adLoader;
    /**
     * Read from a feature flag at construction and changed only by setImmersiveMode; it is passed
     * to every show call.
     */
    @GuardedBy("this")
    public boolean immersiveMode;
    /**
     * Null before the first load and reset to null by every accepted loadAd, so the getters below
     * return null while a load is in progress.
     */
    @GuardedBy("this")
    public LoadedAd currentAd;
    public final RewardEventRelay eventState;
    public final AdEventRelay sessionState;

    public AdSessionImpl(final Context context, final AdSize adSize, final String adUnitId, final AdLoader adLoader, final AdEventRelay sessionState, final RewardEventRelay eventState) {
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.context = context;
        this.adLoader = adLoader;
        this.sessionState = sessionState;
        this.eventState = eventState;
        // The flag is read once, so later flag changes do not reach an existing session unless
        // setImmersiveMode is called.
        final Flag<Boolean> flagSetting68 = Flags.flagSetting68;
        this.immersiveMode = FeatureFlags.instance.store.get(flagSetting68);
    }

    @Override
    public final void loadAdWithListener(final AdRequestParcel adRequestParcel, final AdServiceInterface2 remoteListener) {
        this.sessionState.rewardListener.set(remoteListener);
        this.loadAd(adRequestParcel);
    }

    @Override
    public final synchronized void showAd(final IObjectWrapper objectWrapper) {
        // With no ad, the Activity wrapper is never unwrapped; error code 9 goes to
        // overlayListener through ErrorConsumer, and only if a listener is present.
        if (this.currentAd == null) {
            LogUtils.logWarning(Strings.get(""));
            final AdEventRelay sessionState = this.sessionState;
            final AdParcelable error = AdErrors.create(9, null, null);
            RefUtils.ifPresent(sessionState.overlayListener, new ErrorConsumer(error, 1));
            return;
        }
        // The wrapper must hold an Activity, or the cast throws ClassCastException.
        final Activity activity = (Activity) ObjectWrapper.unwrap(objectWrapper);
        this.currentAd.show(this.immersiveMode, activity);
    }

    @Override
    public final synchronized void setAdCallback(final RemoteListener remoteListener) {
        com.google.android.gms.common.internal.Preconditions.checkMainThread(Strings.get(""));
        this.adLoader.callback = remoteListener;
    }

    /**
     * An ad counts as active until its consumed flag is set, and only then can loadAd replace it.
     * loadAd and isReady call this while already holding the same lock, which is allowed because
     * Java monitors are reentrant.
     */
    public final synchronized boolean hasActiveAd() {
        return this.currentAd != null && !AdSessionImpl.this.currentAd.status.consumed.get();
    }

    @Override
    public final synchronized void showAd() {
        com.google.android.gms.common.internal.Preconditions.checkMainThread(Strings.get(""));
        // Unlike the wrapper variant, this one returns with no error callback when nothing is
        // loaded, and shows with a null Activity.
        if (this.currentAd == null) {
            return;
        }
        final LoadedAd loadedAd = this.currentAd;
        loadedAd.show(this.immersiveMode, null);
    }

    @Override
    public final void setAdCloseListener(final AdCloseListener adCloseListener) {
        final AdEventRelay sessionState = this.sessionState;
        com.google.android.gms.common.internal.Preconditions.checkMainThread(Strings.get(""));
        sessionState.adListener.set(adCloseListener);
    }

    @Override
    public final AdCloseListener getAdMetadataOptions() {
        return this.sessionState.getAdListener();
    }

    @Override
    public final synchronized boolean isReady() {
        com.google.android.gms.common.internal.Preconditions.checkMainThread(Strings.get(""));
        return this.hasActiveAd();
    }

    @Override
    public final synchronized boolean isLoaded() {
        // Reports whether the loader is busy, not whether an ad is held; isReady covers the
        // latter.
        return this.adLoader.isLoading();
    }

    @Override
    public final void setRewardedAdListener(final PlaybackCallback playbackCallback) {
        this.eventState.playbackCallback.set(playbackCallback);
    }

    @Override
    public final void clearAd() {
    }

    @Override
    public final synchronized boolean loadAd(final AdRequestParcel adRequestParcel) {
        com.google.android.gms.common.internal.Preconditions.checkMainThread(Strings.get(""));
        final ClientUtil extras = ServiceContainer.INSTANCE.deviceInfo;
        if (ClientUtil.isMetaMissing(this.context) && adRequestParcel.adSizeParcel == null) {
            LogUtils.logError(Strings.get(""));
            if (this.sessionState != null) {
                this.sessionState.onEvent(AdErrors.create(4, null, null));
            }
            return false;
        }
        if (this.hasActiveAd()) {
            return false;
        }
        FileUtil.logSdkStatus(this.context, adRequestParcel.testDevice);
        // Clearing first keeps hasActiveAd false and the getters null until a new ad arrives.
        this.currentAd = null;
        return this.adLoader.load(adRequestParcel, this.adUnitId, new AdSizeHolder(this.adSize), new DelegateTask(this));
    }

    @Override
    public final synchronized void pause() {
        com.google.android.gms.common.internal.Preconditions.checkMainThread(Strings.get(""));
        if (this.currentAd != null) {
            this.currentAd.engine.onPause(null);
        }
    }

    @Override
    public final synchronized void destroy() {
        com.google.android.gms.common.internal.Preconditions.checkMainThread(Strings.get(""));
        if (this.currentAd != null) {
            this.currentAd.engine.onDestroy(null);
        }
    }

    @Override
    public final synchronized void resume() {
        com.google.android.gms.common.internal.Preconditions.checkMainThread(Strings.get(""));
        if (this.currentAd != null) {
            this.currentAd.engine.onResume(null);
        }
    }

    @Override
    public final VideoControllerInterface getRewardedVideoState() {
        return null;
    }

    @Override
    public final Bundle getAdMetadata() {
        com.google.android.gms.common.internal.Preconditions.checkMainThread(Strings.get(""));
        return new Bundle();
    }

    @Override
    public final void setUserId(final String userId) {
    }

    @Override
    public final void setSignalCollector(final SignalCollector signalCollector) {
    }

    @Override
    public final synchronized void setImmersiveMode(final boolean immersiveMode) {
        com.google.android.gms.common.internal.Preconditions.checkMainThread(Strings.get(""));
        this.immersiveMode = immersiveMode;
    }

    @Override
    public final void setAdEventFilter(final NativeAdOptionsParcel nativeAdOptionsParcel) {
    }

    @Override
    public final void setMuted(final boolean b) {
    }

    @Override
    public final void setAdSettings(final AdSettings adSettings) {
    }

    @Override
    public final synchronized ItemService getVideoController() {
        final Flag<Boolean> flagSetting276 = Flags.flagSetting276;
        if (!FeatureFlags.instance.store.get(flagSetting276)) {
            return null;
        }
        if (this.currentAd == null) {
            return null;
        }
        return this.currentAd.listener;
    }

    @Override
    public final synchronized String getAdUnitId() {
        return this.adUnitId;
    }

    @Override
    public final synchronized String getMediationAdapterClassName() {
        // Both this and getResponseToken return the listener's token, so they give the same value.
        if (this.currentAd != null && this.currentAd.listener != null) {
            return this.currentAd.listener.token;
        }
        return null;
    }

    @Override
    public final synchronized String getResponseToken() {
        if (this.currentAd != null && this.currentAd.listener != null) {
            return this.currentAd.listener.token;
        }
        return null;
    }

    @Override
    public final void setAppEventListener(final ResultListener4 resultListener4) {
        this.sessionState.overlayListener.set(resultListener4);
    }

    @Override
    public final AdSize getAdSizeInfo() {
        return null;
    }

    @Override
    public final void setAdSize(final AdSize adSize) {
    }

    @Override
    public final void setDataCallback(final DataCallback dataCallback) {
    }

    @Override
    public final void setAdLoadListener(final ServiceCallbackStub serviceCallbackStub) {
        com.google.android.gms.common.internal.Preconditions.checkMainThread(Strings.get(""));
    }

    @Override
    public final IObjectWrapper getAdViewObject() {
        return null;
    }

    @Override
    public final void setCustomData(final String s) {
    }

    @Override
    public final void setAdInfo(final ServiceCallback serviceCallback) {
        com.google.android.gms.common.internal.Preconditions.checkMainThread(Strings.get(""));
        this.sessionState.adInfoCallback.set(serviceCallback);
    }

    @Override
    public final void setCustomRenderListener(final ParcelableInt parcelableInt) {
    }

    @Override
    public final ResultListener getVideoListener() {
        final AdEventRelay sessionState = this.sessionState;
        ResultListener listener;
        synchronized (sessionState) {
            listener = sessionState.videoListener.get();
        }
        return listener;
    }

    @Override
    public final void setVideoEventListener(final ClientCallback clientCallback) {
    }

    @Override
    public final void setCustomAdExtra(final AdExtraHandler adExtraHandler, final String s) {
    }

    @Override
    public final void setPlaybackListener(final EventCallback eventCallback) {
    }

    @Override
    public final void setVideoListener(final ResultListener resultListener) {
        com.google.android.gms.common.internal.Preconditions.checkMainThread(Strings.get(""));
        final AdEventRelay sessionState = this.sessionState;
        sessionState.videoListener.set(resultListener);
        sessionState.videoListenerSet.set(true);
        sessionState.onVideoListenerSet();
    }
}
