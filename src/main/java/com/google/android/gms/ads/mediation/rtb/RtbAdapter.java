/*
 * Declares the bidding entry points a concrete adapter must supply: one signal collection method
 * and one load method per ad format. None of them returns a result, and loads report back only
 * through the MediationAdLoadCallback they are given.
 */
package com.google.android.gms.ads.mediation.rtb;

import app.ads.mediation.BannerRequest;
import app.ads.mediation.CustomAdapter;
import app.ads.mediation.InterstitialRequest;
import app.ads.mediation.MediationAdLoadCallback;
import app.ads.mediation.NativeRequest;
import app.ads.mediation.RewardedRequest;
import app.ads.mediation.SignalCallbacks;
import app.rtb.SignalRequest;

/** A mediation adapter that takes part in bidding: it collects signals, then loads the ad of the winning bid. */
public abstract class RtbAdapter extends CustomAdapter {
    /**
     * Signals go back through the callbacks, not a return value.
     */
    public abstract void collectSignals(SignalRequest signalRequest, SignalCallbacks callbacks);

    public abstract void loadRtbBannerAd(BannerRequest configuration, MediationAdLoadCallback callback);

    /**
     * Interscroller loads take the same BannerRequest type as banner loads, so the method called,
     * not the request, separates the two formats.
     */
    public abstract void loadRtbInterscrollerAd(BannerRequest configuration, MediationAdLoadCallback callback);

    public abstract void loadRtbInterstitialAd(InterstitialRequest configuration, MediationAdLoadCallback callback);

    public abstract void loadRtbNativeAd(NativeRequest configuration, MediationAdLoadCallback callback);

    public abstract void loadRtbRewardedAd(RewardedRequest configuration, MediationAdLoadCallback callback);

    /**
     * Shares RewardedRequest with loadRtbRewardedAd, so again only the method chosen marks the ad
     * as rewarded interstitial.
     */
    public abstract void loadRtbRewardedInterstitialAd(RewardedRequest configuration, MediationAdLoadCallback callback);
}
