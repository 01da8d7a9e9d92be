/*
 * Relays native ad events from the ads SDK to the mediation listener, which must be an AdLoader4
 * for the casts here to succeed. A load result goes to onNativeAdded with the adapter, while
 * impressions, opens, swipe clicks and closes each become one call on the listener's target. Swipe
 * clicks and closes are gated: they go through when the loader's extra is non-null, and otherwise
 * only when its aux holds a NativeAdData whose matching override flag is true. Every relay except
 * load and plain click first requires the main thread, and a RemoteException from the target is
 * logged and swallowed.
 */
package app.ads.adapter;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

import com.google.android.gms.common.internal.Preconditions;

import app.util.LogUtils;

import ads.AdEventListener;
import ads.ExtendedAdResponse;

import app.ads.AdCallbackTarget;
import app.ads.AdLoader4;

import nativead.NativeAd.NativeAdListener;
import nativead.MediaContent.MediaContentCallback;
import nativead.MediaContent.MediaContentListener;

import text.Strings;

import mediation.MediationNativeListener;

public final class InterstitialListenerForwarder extends AdEventListener implements NativeAdListener, MediaContentCallback, MediaContentListener {
    public final AbstractAdViewAdapter adapter;
    public final MediationNativeListener listener;

    public InterstitialListenerForwarder(AbstractAdViewAdapter abstractAdViewAdapter, MediationNativeListener mediationNativeListener) {
        adapter = abstractAdViewAdapter;
        listener = mediationNativeListener;
    }

    @Override
    public void onAdLoaded(ExtendedAdResponse extendedAdResponse) {
        ((AdLoader4) listener).onNativeAdded(adapter, extendedAdResponse);
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdSwipeGestureClicked() {
        AdLoader4 adLoader4 = (AdLoader4) listener;
        Preconditions.checkMainThread(Strings.decode(""));
        // The cast assumes aux is null or a NativeAdData; any other type throws ClassCastException
        // before the gate is checked.
        NativeAdData nativeAdData = (NativeAdData) adLoader4.aux;
        // Example: extra is null and aux was built by the NativeAdData constructor, which sets
        // overrideClickHandling to true, so control falls through to play(). If the flag is later
        // set to false, the call is skipped and only a debug line is logged.
        if (adLoader4.extra != null) {
            // Proceeds without checking the mapper's flags.
        } else if (nativeAdData == null) {
            LogUtils.logCaughtWarning(Strings.decode(""), null);
            return;
        } else if (!nativeAdData.overrideClickHandling) {
            LogUtils.logDebug(Strings.decode(""));
            return;
        }
        LogUtils.logDebug(Strings.decode(""));
        try {
            ((AdCallbackTarget) adLoader4.target).play();
        } catch (RemoteException e) {
            LogUtils.logCaughtWarning(Strings.decode(""), e);
        }
    }

    @Override
    public void onAdImpression() {
        AdLoader4 adLoader4 = (AdLoader4) listener;
        Preconditions.checkMainThread(Strings.decode(""));
        LogUtils.logDebug(Strings.decode(""));
        try {
            ((AdCallbackTarget) adLoader4.target).seekToStart();
        } catch (RemoteException e) {
            LogUtils.logCaughtWarning(Strings.decode(""), e);
        }
    }

    @Override
    public void onAdOpened() {
        AdLoader4 adLoader4 = (AdLoader4) listener;
        Preconditions.checkMainThread(Strings.decode(""));
        LogUtils.logDebug(Strings.decode(""));
        try {
            ((AdCallbackTarget) adLoader4.target).pause();
        } catch (RemoteException e) {
            LogUtils.logCaughtWarning(Strings.decode(""), e);
        }
    }

    @Override
    public void onAdClosed() {
        AdLoader4 adLoader4 = (AdLoader4) listener;
        Preconditions.checkMainThread(Strings.decode(""));
        NativeAdData nativeAdData = (NativeAdData) adLoader4.aux;
        if (adLoader4.extra != null) {
            // Proceeds without checking the mapper's flags.
        } else if (nativeAdData == null) {
            LogUtils.logCaughtWarning(Strings.decode(""), null);
            return;
        } else if (!nativeAdData.overrideImpressionRecording) {
            LogUtils.logDebug(Strings.decode(""));
            return;
        }
        LogUtils.logDebug(Strings.decode(""));
        try {
            ((AdCallbackTarget) adLoader4.target).skipPrevious();
        } catch (RemoteException e) {
            LogUtils.logCaughtWarning(Strings.decode(""), e);
        }
    }
}
