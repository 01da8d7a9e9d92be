package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

import app.ads.AdLoader4;
import app.ads.mediation.LifecycleAdapter;
import mediation.RequestOptions;

/** A mediation adapter of the older kind that loads native ads. */
public interface MediationNativeAdapter extends LifecycleAdapter {
    void requestNativeAd(Context context, AdLoader4 listener, Bundle serverParameters,
                         RequestOptions nativeMediationAdRequest, Bundle mediationExtras);
}
