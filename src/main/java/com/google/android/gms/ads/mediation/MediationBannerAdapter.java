package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import ads.AdSize;
import app.ads.AdLoader4;
import app.ads.mediation.LifecycleAdapter;
import mediation.MediationAdRequest;

/** A mediation adapter of the older kind that loads banners and hands back their view. */
public interface MediationBannerAdapter extends LifecycleAdapter {
    void requestBannerAd(Context context, AdLoader4 listener, Bundle serverParameters, AdSize adSize,
                         MediationAdRequest mediationAdRequest, Bundle mediationExtras);

    View getBannerView();
}
