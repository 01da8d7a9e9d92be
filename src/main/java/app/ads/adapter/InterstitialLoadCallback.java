/*
 * Receives the interstitial load outcome and hands it to the mediation listener, cast to
 * AdLoader4. A failure goes to onInterstitialEvent, while a success stores the ad on the adapter
 * and attaches an InterstitialContentCallback before the listener is notified.
 */
package app.ads.adapter;

import com.google.ads.mediation.AbstractAdViewAdapter;

import app.ads.AdLoader4;

import ads.AdLoadCallback;
import ads.ExtendedAdResponse;

import app.events.ActivityListener;

import mediation.MediationInterstitialListener;

public final class InterstitialLoadCallback extends AdLoadCallback {
    public final AbstractAdViewAdapter adapter;
    public final MediationInterstitialListener listener;

    public InterstitialLoadCallback(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener mediationInterstitialListener) {
        adapter = abstractAdViewAdapter;
        listener = mediationInterstitialListener;
    }

    @Override
    public void onAdFailedToLoad(ExtendedAdResponse extendedAdResponse) {
        ((AdLoader4) listener).onInterstitialEvent(adapter, extendedAdResponse);
    }

    @Override
    public void onAdLoaded(Object obj) {
        ActivityListener resumeScanListener = (ActivityListener) obj;
        // The ad is stored and its content callback attached before onInterstitialOpened, so the
        // listener already finds the ad on the adapter when it reacts.
        adapter.mInterstitialAd = resumeScanListener;
        resumeScanListener.onResult(new InterstitialContentCallback(adapter, listener));
        ((AdLoader4) listener).onInterstitialOpened(adapter);
    }
}
