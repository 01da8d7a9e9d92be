/*
 * Relays banner ad events from the ads SDK to the mediation listener, which every method casts to
 * AdLoader4, so any other listener type throws ClassCastException. A load result goes to
 * onBannerEvent together with the adapter. Each of the five other events becomes one call on the
 * listener's target, cast to AdCallbackTarget. Each of these five relays first requires the main
 * thread, then logs, then calls the target, catching RemoteException so that a failed remote call
 * is logged and not thrown back into the SDK.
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
import app.ads.Notifier;

import appevent.AppEventListener;

import text.Strings;

import mediation.MediationBannerListener;

public final class BannerListenerForwarder extends AdEventListener implements AppEventListener, Notifier {
    public final AbstractAdViewAdapter adapter;
    public final MediationBannerListener listener;

    public BannerListenerForwarder(AbstractAdViewAdapter abstractAdViewAdapter, MediationBannerListener mediationBannerListener) {
        adapter = abstractAdViewAdapter;
        listener = mediationBannerListener;
    }

    @Override
    public void onAdLoaded(ExtendedAdResponse extendedAdResponse) {
        ((AdLoader4) listener).onBannerEvent(adapter, extendedAdResponse);
    }

    @Override
    public void onAdClicked() {
        AdLoader4 adLoader4 = (AdLoader4) listener;
        // This throws when called off the main thread, before any logging or remote call, so the
        // target is reached only from the main thread.
        Preconditions.checkMainThread(Strings.decode(""));
        LogUtils.logDebug(Strings.decode(""));
        // A click maps to handleClick on the target. If that call fails with RemoteException, the
        // failure is only logged and the callback returns normally.
        try {
            ((AdCallbackTarget) adLoader4.target).handleClick();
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
    public void onAppEvent(String str, String str2) {
        AdLoader4 adLoader4 = (AdLoader4) listener;
        Preconditions.checkMainThread(Strings.decode(""));
        LogUtils.logDebug(Strings.decode(""));
        // Both strings go to handleAppEvent unchanged and in the same order.
        try {
            ((AdCallbackTarget) adLoader4.target).handleAppEvent(str, str2);
        } catch (RemoteException e) {
            LogUtils.logCaughtWarning(Strings.decode(""), e);
        }
    }

    @Override
    public void onAdSwipeGestureClicked() {
        AdLoader4 adLoader4 = (AdLoader4) listener;
        Preconditions.checkMainThread(Strings.decode(""));
        LogUtils.logDebug(Strings.decode(""));
        // A swipe-gesture click reaches play() on the target, not handleClick, so the target can
        // tell it apart from an ordinary click.
        try {
            ((AdCallbackTarget) adLoader4.target).play();
        } catch (RemoteException e) {
            LogUtils.logCaughtWarning(Strings.decode(""), e);
        }
    }
}
