package com.google.ads.mediation;

import app.events.ActivityListener;

/**
 * The base of the mediation adapters that load their ads through the SDK's own ad views; the listener forwarders in
 * {@code app.ads.adapter} hand it the interstitial it loaded.
 */
public abstract class AbstractAdViewAdapter {
    public ActivityListener mInterstitialAd;
}
