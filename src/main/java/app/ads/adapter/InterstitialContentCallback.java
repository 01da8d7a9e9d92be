/*
 * Reports full-screen interstitial transitions to the mediation listener, cast to AdLoader4:
 * dismissal calls onInterstitialLoaded and showing calls onInterstitialClosed, each with the
 * adapter. InterstitialLoadCallback creates one of these for each loaded ad and attaches it to
 * that ad.
 */
package app.ads.adapter;

import com.google.ads.mediation.AbstractAdViewAdapter;

import app.ads.AdLoader4;

import ads.FullScreenContentCallback;

import mediation.MediationInterstitialListener;

public final class InterstitialContentCallback extends FullScreenContentCallback {
    public final AbstractAdViewAdapter adapter;
    public final MediationInterstitialListener listener;

    public InterstitialContentCallback(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener mediationInterstitialListener) {
        adapter = abstractAdViewAdapter;
        listener = mediationInterstitialListener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        ((AdLoader4) listener).onInterstitialLoaded(adapter);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        ((AdLoader4) listener).onInterstitialClosed(adapter);
    }
}
