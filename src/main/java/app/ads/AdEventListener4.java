/*
 * Callback contract for ad lifecycle events. Every method receives an ObjectWrapper, and the error
 * and load-failure callbacks also carry an int code.
 */
package app.ads;

import android.os.IInterface;

import dynamic.ObjectWrapper;

public interface AdEventListener4 extends IInterface {
    void onVideoStarted(ObjectWrapper wrapper);

    void onVideoPaused(ObjectWrapper wrapper);

    void onVideoEnded(ObjectWrapper wrapper);

    void onAdError(ObjectWrapper wrapper, int i);

    /**
     * The reward callback also receives the placement as a ParcelableItem3.
     */
    void onRewardGranted(ObjectWrapper wrapper, ParcelableItem3 placement);

    void onAdImpression(ObjectWrapper wrapper);

    void onAdClosed(ObjectWrapper wrapper);

    void onAdLoaded(ObjectWrapper wrapper);

    void onAdClicked(ObjectWrapper wrapper);

    void onAdFailedToLoad(ObjectWrapper wrapper, int i);

    void onAdOpened(ObjectWrapper wrapper);
}
