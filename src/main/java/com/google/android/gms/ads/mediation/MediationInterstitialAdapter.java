package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

import app.ads.AdLoader4;
import app.ads.mediation.LifecycleAdapter;
import mediation.MediationAdRequest;

/** A mediation adapter of the older kind that loads interstitials and shows them when asked. */
public interface MediationInterstitialAdapter extends LifecycleAdapter {
    void requestInterstitialAd(Context context, AdLoader4 listener, Bundle serverParameters,
                               MediationAdRequest mediationAdRequest, Bundle mediationExtras);

    void showInterstitial();
}
