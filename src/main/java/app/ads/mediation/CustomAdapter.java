package app.ads.mediation;

import android.content.Context;

import java.util.List;

import app.ads.MultiTypeHolder;
import app.ads.VersionInfo;

/**
 * A mediation adapter of the current kind: set up once for the formats the server lists, then asked to load each ad
 * with its configuration and a callback for the result.
 */
public abstract class CustomAdapter {
    public abstract void initialize(Context context, MultiTypeHolder initializationCallback, List<AdFormatConfig> configurations);

    public abstract VersionInfo getSDKVersionInfo();

    public abstract VersionInfo getVersionInfo();

    public abstract void loadBannerAd(BannerRequest configuration, MediationAdLoadCallback callback);

    public abstract void loadInterscrollerAd(BannerRequest configuration, MediationAdLoadCallback callback);

    public abstract void loadInterstitialAd(InterstitialRequest configuration, MediationAdLoadCallback callback);

    public abstract void loadNativeAd(NativeRequest configuration, MediationAdLoadCallback callback);

    public abstract void loadRewardedAd(RewardedRequest configuration, MediationAdLoadCallback callback);

    public abstract void loadRewardedInterstitialAd(RewardedRequest configuration, MediationAdLoadCallback callback);
}
