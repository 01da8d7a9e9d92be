/*
 * Wraps an optional overlay listener and an ad web view. Pause, exit-state and resume events go to
 * the wrapped listener when one is set, and pause and exit then also clear the view's cache or
 * reload its ad. Creation and stop events are dropped.
 */
package app.ads;

import ads.overlay.OverlayListener;

public final class ForwardingListener2 implements OverlayListener
{
    public final OverlayListener delegate;
    public final AdWebView delegateTracker;
    
    public ForwardingListener2(final AdWebView delegateTracker, final OverlayListener delegate) {
        this.delegateTracker = delegateTracker;
        this.delegate = delegate;
    }
    
    @Override
    public final void onOverlayCreated() {
    }
    
    @Override
    public final void onStopNotify() {
    }
    
    @Override
    public final void onPauseNotify() {
        final OverlayListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onPauseNotify();
        }
        // Runs even when no delegate is set.
        this.delegateTracker.clearCache();
    }
    
    @Override
    public final void setExitState(final int state) {
        final OverlayListener delegate = this.delegate;
        if (delegate != null) {
            delegate.setExitState(state);
        }
        // The reload happens only after the delegate has seen the exit state.
        this.delegateTracker.reloadAd();
    }
    
    @Override
    public final void onResumeNotify() {
        final OverlayListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onResumeNotify();
        }
    }
}
