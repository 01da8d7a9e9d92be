/*
 * Declares the binder calls through which the SDK drives one mediation adapter in another process,
 * and each call can throw RemoteException when the remote side fails. The calls fall into setup
 * (the app context and initialization with adapter configurations), load requests for each ad
 * format that take an AdRequestParcel, show calls for ads already loaded, getters for loaded ads
 * and version information, and the lifecycle calls pause, resume and destroy.
 */
package app.ads;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import dynamic.IObjectWrapper;

/** The SDK's view of one mediation adapter: set it up, have it load and show ads, and read what it loaded. */
public interface IMediationAdapter extends IInterface {
    /**
     * The context crosses the binder wrapped in an IObjectWrapper, as do the contexts in the calls
     * below.
     */
    void setAppContext(IObjectWrapper contextWrapper) throws RemoteException;

    ClientProxy getAdapterVersion() throws RemoteException;

    boolean supportsRewarded() throws RemoteException;

    Bundle getVersionBundle() throws RemoteException;

    VideoControllerInterface getVideoController2() throws RemoteException;

    /**
     * Gets all adapter configurations in a single list and answers through listenerCallback rather
     * than a return value.
     */
    void initializeAdapter(IObjectWrapper contextWrapper, ResultCallback listenerCallback,
                           List<AdapterConfiguration> adapterConfigurations) throws RemoteException;

    VersionInfo getSdkVersionInfo() throws RemoteException;

    void initialize2(IObjectWrapper contextWrapper, AdRequestParcel adRequestParcel, String str,
                     AdEventListener4 listener, String adUnit) throws RemoteException;

    /**
     * Takes two strings besides the request and has no callback parameter, unlike
     * requestRewardedAd below.
     */
    void loadRewardedAd(AdRequestParcel adRequestParcel, String adUnit, String str2) throws RemoteException;

    void showRewarded() throws RemoteException;

    /**
     * Takes the request and a single string, also without a callback.
     */
    void loadRewardedAdNoPayload(AdRequestParcel adRequestParcel, String str) throws RemoteException;

    /**
     * Takes the context wrapper and a ServiceCallbacks, and the rewarded-interstitial request
     * below has the same shape.
     */
    void requestRewardedAd(IObjectWrapper contextWrapper, AdRequestParcel adRequestParcel, String str,
                           ServiceCallbacks cb) throws RemoteException;

    ServiceInterface2 getNativeAd() throws RemoteException;

    AdMapper getAdMapper() throws RemoteException;

    AdInfoService2 getNativeAdView() throws RemoteException;

    void requestRewardedInterstitialAd(IObjectWrapper contextWrapper, AdRequestParcel adRequestParcel, String str,
                                       ServiceCallbacks cb) throws RemoteException;

    /**
     * Takes one string after the request, while requestBannerAd below takes two; both also carry
     * an AdSize.
     */
    void requestBannerAdDefault(IObjectWrapper contextWrapper, AdSize adSize, AdRequestParcel adRequestParcel,
                                String str, ServiceCallbacks callbacks) throws RemoteException;

    /**
     * Has the same parameters as requestBannerAd, an AdSize and two strings.
     */
    void requestInterscrollerAd(IObjectWrapper contextWrapper, AdSize adSize, AdRequestParcel adRequestParcel,
                                String str, String str2, ServiceCallbacks cb) throws RemoteException;

    void requestInterstitialAd(IObjectWrapper contextWrapper, AdRequestParcel adRequestParcel, String str,
                               String str2, ServiceCallbacks cb) throws RemoteException;

    AppEventAdapter getAppEventAdapter() throws RemoteException;

    void showInterstitialIfReady(IObjectWrapper contextWrapper) throws RemoteException;

    void showInterstitial3() throws RemoteException;

    /**
     * Takes a listener and a list of strings rather than an AdRequestParcel.
     */
    void loadAppOpenAd(IObjectWrapper contextWrapper, AdEventListener4 listener, List<String> list)
            throws RemoteException;

    void setImmersiveMode(boolean immersive) throws RemoteException;

    void requestInterstitialAdSimple(IObjectWrapper contextWrapper, AdRequestParcel adRequestParcel, String str,
                                     ServiceCallbacks cb) throws RemoteException;

    void showAd(IObjectWrapper contextWrapper) throws RemoteException;

    void destroy() throws RemoteException;

    boolean isInitialized() throws RemoteException;

    /**
     * The only request that also carries ad options and a string list after its callbacks.
     */
    void requestNativeAd(IObjectWrapper contextWrapper, AdRequestParcel adRequestParcel, String str, String str2,
                         ServiceCallbacks cb, ParcelableAdOptions options, List<String> list) throws RemoteException;

    Bundle getInterstitialInfo() throws RemoteException;

    Bundle getBannerInfo() throws RemoteException;

    void requestBannerAd(IObjectWrapper contextWrapper, AdSize adSize, AdRequestParcel adRequestParcel, String str,
                         String str2, ServiceCallbacks cb) throws RemoteException;

    IObjectWrapper getBannerView3() throws RemoteException;

    VersionInfo getVersionInfo2() throws RemoteException;

    void resume() throws RemoteException;

    void pause() throws RemoteException;
}
