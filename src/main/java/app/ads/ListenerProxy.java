/*
 * Translates ad lifecycle callbacks into calls on four handlers. Opening and closing go to the
 * interstitial handler, and clicks reach every listener in the app event set as
 * onAdSwipeGestureClicked. Video start and pause go to the publisher handler, while video end and
 * rewards go to the reward handler. Errors, failed loads, impressions and loads are dropped, and
 * the wrapper argument is never read.
 */
package app.ads;

import dynamic.ObjectWrapper;
import app.ads.ij0;
import app.ads.og0;
import app.ads.wf0;

public final class ListenerProxy extends AbstractListener {

    public final og0 interstitialHandler;

    public final ListenerSet5 appEventHandler;

    public final ij0 rewardHandler;

    public final wf0 publisherHandler;

    /**
     * The parameter order differs from the field order: the publisher handler comes third and the
     * reward handler fourth.
     */
    public ListenerProxy(og0 interstitialHandler, ListenerSet5 appEventHandler, wf0 publisherHandler, ij0 rewardHandler) {
        this.interstitialHandler = interstitialHandler;
        this.appEventHandler = appEventHandler;
        this.publisherHandler = publisherHandler;
        this.rewardHandler = rewardHandler;
    }

    @Override
    public final void onAdError(ObjectWrapper wrapper, int i) {
    }

    @Override
    public final void onAdFailedToLoad(ObjectWrapper wrapper, int i) {
    }

    @Override
    public final void onAdOpened(ObjectWrapper wrapper) {
        this.interstitialHandler.k3(4);
    }

    @Override
    public final void onAdImpression(ObjectWrapper wrapper) {
    }

    @Override
    public final void onAdLoaded(ObjectWrapper wrapper) {
    }

    @Override
    public final void onAdClicked(ObjectWrapper wrapper) {
        this.appEventHandler.notifyListeners(Notifier::onAdSwipeGestureClicked);
    }

    @Override
    public final void onAdClosed(ObjectWrapper wrapper) {
        this.interstitialHandler.notifyClosed();
    }

    @Override
    public final void onVideoStarted(ObjectWrapper wrapper) {
        this.publisherHandler.dispatch(VideoEventListener::onVideoStart);
    }

    @Override
    public final void onVideoEnded(ObjectWrapper wrapper) {
        this.rewardHandler.notifyCompleted();
    }

    @Override
    public final void onRewardGranted(ObjectWrapper wrapper, ParcelableItem3 reward) {
        // Each reward wraps the reward item in a new ActionListener, which the reward handler
        // dispatches.
        this.rewardHandler.dispatch(new ActionListener(reward));
    }

    @Override
    public final void onVideoPaused(ObjectWrapper wrapper) {
        this.publisherHandler.dispatch(VideoEventListener::onVideoPause);
    }
}
