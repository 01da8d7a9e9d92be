/*
 * Adapts a banner presenter to a remote ad-interface stub. The constructor puts the presenter's
 * view in a FrameLayout whose minimum size comes from getAdSize, and getWrappedView hands that
 * frame out. Lifecycle calls and setAdSize go to the presenter, while video, listener and id
 * getters read from the session config or the presenter. Many other setters only log or ignore
 * their argument. getAdSize, setAdSize, pause, resume and stop check for the main thread, and so
 * does the constructor, since it calls getAdSize.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.util.LogUtils;
import ads.signals.ServiceContainer;
import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;
import app.text.Strings;
import app.sizing.SizeUtils;

import java.util.Collections;

public final class BannerAdPresenter extends RemoteStub {
    public final Context context;
    public final AdListener listener;
    public final BannerPresenter presenter;
    public final ViewGroup container;
    public final AdSession2 config;

    public BannerAdPresenter(Context context, AdListener listener, AdSession2 config, BannerPresenter presenter) {
        this.context = context;
        this.listener = listener;
        this.config = config;
        this.presenter = presenter;
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.removeAllViews();
        // The cast means the presenter passed in must be a BannerViewPresenter, or construction
        // throws ClassCastException.
        frameLayout.addView(((BannerViewPresenter) presenter).view, ServiceContainer.INSTANCE.networkMonitor.createLayoutParams());
        // getAdSize runs twice here, and each call repeats the main-thread check and the size
        // computation.
        frameLayout.setMinimumHeight(getAdSize().heightPixels);
        frameLayout.setMinimumWidth(getAdSize().widthPixels);
        this.container = frameLayout;
    }

    @Override
    public ServiceCallback getVideoController() {
        return config.serviceCallback;
    }

    @Override
    public void setVideoListener(ServiceCallback videoController) {
        // Does nothing when the config has no eventRelay; otherwise the listener and ready flag
        // are in place before pending events are flushed.
        AdEventRelay eventRelay = config.eventRelay;
        if (eventRelay != null) {
            eventRelay.fullScreenListener.set(videoController);
            eventRelay.readyFlag.set(true);
            eventRelay.flushPendingEvents();
        }
    }

    @Override
    public VideoController getMediaContent() {
        return presenter.getVideoController();
    }

    @Override
    public void setNativeAdOptions(NativeAdOptionsParcel nativeAdOptions) {
        // This and the other logging-only setters leave all state unchanged.
        LogUtils.logInfo(Strings.decode(""));
    }

    @Override
    public void setListener(RemoteProxy remoteEventListener) {
        LogUtils.logInfo(Strings.decode(""));
    }

    @Override
    public void setRemoteListener(RemoteListener remoteListener) {
        LogUtils.logInfo(Strings.decode(""));
    }

    @Override
    public void setServiceCallback(ServiceCallbackStub serviceCallback) {
        LogUtils.logInfo(Strings.decode(""));
    }

    @Override
    public boolean loadAd(AdRequestParcel request) {
        LogUtils.logInfo(Strings.decode(""));
        // No request is issued; false is reported to the caller.
        return false;
    }

    @Override
    public void setImmersiveMode(boolean immersive) {
        LogUtils.logInfo(Strings.decode(""));
    }

    @Override
    public IObjectWrapper getWrappedView() {
        // Callers receive the sized frame rather than the presenter's view itself.
        return new ObjectWrapper<>(container);
    }

    @Override
    public void pause() {
        com.google.android.gms.common.internal.Preconditions.checkMainThread(Strings.decode(""));
        presenter.pause();
    }

    @Override
    public void resume() {
        com.google.android.gms.common.internal.Preconditions.checkMainThread(Strings.decode(""));
        // Resume is routed through the presenter's event emitter, while pause calls the presenter
        // directly.
        presenter.eventEmitter.notifyResume(null);
    }

    @Override
    public void setConnectionHandler(AdRequestCallback connectionHandler) {
    }

    @Override
    public void setAdListener(AdListener listener) {
        LogUtils.logInfo(Strings.decode(""));
    }

    @Override
    public void clearAd() {
    }

    @Override
    public AdListener getAdListener() {
        return listener;
    }

    @Override
    public void setAdSize(AdSize adSize) {
        com.google.android.gms.common.internal.Preconditions.checkMainThread(Strings.decode(""));
        BannerPresenter presenter = this.presenter;
        if (presenter != null) {
            // A null presenter makes resizing a no-op.
            presenter.applyLayout(container, adSize);
        }
    }

    @Override
    public void stop() {
        com.google.android.gms.common.internal.Preconditions.checkMainThread(Strings.decode(""));
        presenter.eventEmitter.notifyStop(null);
    }

    @Override
    public Bundle getExtras() {
        LogUtils.logInfo(Strings.decode(""));
        return new Bundle();
    }

    @Override
    public void destroy() {
        presenter.destroy();
    }

    @Override
    public AdSize getAdSize() {
        com.google.android.gms.common.internal.Preconditions.checkMainThread(Strings.decode(""));
        // The size comes from the presenter's single computed size, wrapped in a one-element list
        // for SizeUtils.
        return SizeUtils.computeAdSize(context, Collections.singletonList(presenter.computeSize()));
    }

    @Override
    public boolean isReady() {
        // Reports not ready regardless of presenter state.
        return false;
    }

    @Override
    public void setResultListener(ResultListener resultListener) {
        LogUtils.logInfo(Strings.decode(""));
    }

    @Override
    public String getMediationAdapterClassName() {
        // Returns the same token as getCreativeId, or null when the presenter has no
        // appEventListener.
        ItemListStub item = presenter.appEventListener;
        if (item != null) {
            return item.token;
        }
        return null;
    }

    @Override
    public ItemService getAdAppEventListener() {
        return presenter.appEventListener;
    }

    @Override
    public String getAdUnitId() {
        return config.adUnitId;
    }

    @Override
    public void setAdCustomData(String customData) {
    }

    @Override
    public String getCreativeId() {
        ItemListStub item = presenter.appEventListener;
        if (item != null) {
            return item.token;
        }
        return null;
    }

    @Override
    public void loadWithService(AdRequestParcel request, AdServiceInterface2 requestService) {
    }

    @Override
    public void setRewardListener(RewardListener rewardListener) {
    }

    @Override
    public void setPlaybackCallback(PlaybackCallback playbackCallback) {
    }

    @Override
    public void setClientCallback(ClientCallback clientCallback) {
    }

    @Override
    public void setAdTag(String adTag) {
    }

    @Override
    public void loadFromSource(DataSource dataSource, String str) {
    }

    @Override
    public void setPlayerListener(ResultListener4 playerListener) {
    }

    @Override
    public void setPlaybackEnabled(boolean playbackEnabled) {
    }

    @Override
    public void setPriority(ParcelableInt priority) {
    }

    @Override
    public boolean isTestMode() {
        return false;
    }

    @Override
    public void setEventCallback(EventCallback eventCallback) {
        LogUtils.logInfo(Strings.decode(""));
    }

    @Override
    public void setWrapper(IObjectWrapper wrapper) {
    }
}
