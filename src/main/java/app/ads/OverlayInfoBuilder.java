/*
 * When consent is applied, picks the web view to show, builds display options and launches an ad
 * overlay with them. It first obtains the pending ad's ServiceLocator. It then either reuses the
 * given adView or, when that view is attached and a feature flag is on, creates a new web view
 * shown in a popup over the activity and wired to the locator. Values from the StateFlags helper
 * are read only when useAdHelper is true; otherwise the options get false and a volume of 0.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import ads.signals.AdOptionsParcel;
import ads.signals.ServiceContainer;
import app.ads2.ClientUtil;
import app.util.LogUtils;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import launcher.OverlayLauncher;
import strings.Strings;

public final class OverlayInfoBuilder implements ConsentListener {
    public final Context context;
    public final WebViewFactory loader;
    public final AdSession2 requestInfo;
    public final AdSession3 overlayConfig;
    public final AdConfig2 adRequest;
    public final ExecutableFuture<ServiceLocator> pendingAd;
    public final AdWebView adView;
    public final StateFlags adHelper;
    public final boolean useAdHelper;

    @Override
    public final void applyConsent(boolean z, Context context) {
        AdWebView adWebView;
        ServiceLocator serviceLocator = com.google.android.gms.internal.ads.h1_2.q(this.pendingAd);
        try {
            AdConfig2 adConfig2 = this.adRequest;
            // Both conditions must hold for a new view; in every other case the existing adView is
            // used unchanged.
            if (this.adView.isAttached() && FeatureFlags.instance.store.get(Flags.ENABLE_FLAG).booleanValue()) {
                AdWebView createWebView = this.loader.createWebView(this.requestInfo.viewConfig, null, null);
                MessageHandler messageHandler = new MessageHandler(serviceLocator.getStoreD());
                String str = Strings.decode("");
                AdWebView webView = (AdWebView) createWebView;
                webView.inner.setCallback(str, messageHandler);
                PopupOverlay popupOverlay = new PopupOverlay();
                popupOverlay.showOverActivity(this.context, (View) createWebView);
                // The helper is passed along only when useAdHelper is true; otherwise null is
                // passed.
                serviceLocator.getStoreE().attach(createWebView, true, !this.useAdHelper ? null : this.adHelper);
                ((LoaderStateImpl) webView.getLoaderState()).popupListener = new androidx.appcompat.widget.z_2(popupOverlay, createWebView);
                ((LoaderStateImpl) webView.getLoaderState()).clickHandler = new ClickHandler(createWebView, 1);
                // The new view loads the request's header data only after its popup and click
                // handlers are set on its loader state.
                webView.loadAdData(adConfig2.header.key, adConfig2.header.value, null);
                adWebView = createWebView;
            } else {
                adWebView = this.adView;
            }
        } catch (AdException e) {
            // An AdException while creating the view ends the call, so no overlay is launched.
            LogUtils.logErrorThrowable("", e);
            return;
        }
        // Scrolling is enabled on whichever view was chosen.
        adWebView.setVerticalScrollEnabled(true);
        Object optionsCreator = AdOptionsParcel.CREATOR;
        boolean isEnabledOr = !this.useAdHelper ? false : this.adHelper.isEnabledOr(false);
        ClientUtil clientUtil = ServiceContainer.INSTANCE.deviceInfo;
        boolean isActivityFullyVisible = ClientUtil.isActivityFullyVisible(this.context);
        boolean isReady = !this.useAdHelper ? false : this.adHelper.isReady();
        float volume = !this.useAdHelper ? 0.0f : this.adHelper.getVolume();
        // The consent flag is placed beside the request's cache and retry settings.
        AdOptionsParcel adOptionsParcel = new AdOptionsParcel(isEnabledOr, isActivityFullyVisible, isReady, volume, z, this.adRequest.cacheEnabled, this.adRequest.retryEnabled);
        Object overlayCreator = AdOverlayInfoParcel.CREATOR;
        // The launch uses the method's context parameter, while the visibility check above used
        // the stored field.
        app.launch.AdOverlayLauncher.show(context, new AdOverlayInfoParcel(serviceLocator.getStoreC(), adWebView, this.adRequest.matchIndex, this.overlayConfig, this.adRequest.campaign, adOptionsParcel, this.adRequest.header.key, this.adRequest.header.value, this.requestInfo.key), true);
    }

    public OverlayInfoBuilder(Context context, WebViewFactory loader, AdSession2 requestInfo, AdSession3 overlayConfig, AdConfig2 adRequest, ExecutableFuture pendingAd, AdWebView adView, StateFlags adHelper, boolean useAdHelper) {
        this.context = context;
        this.loader = loader;
        this.requestInfo = requestInfo;
        this.overlayConfig = overlayConfig;
        this.adRequest = adRequest;
        this.pendingAd = pendingAd;
        this.adView = adView;
        this.adHelper = adHelper;
        this.useAdHelper = useAdHelper;
    }
}
