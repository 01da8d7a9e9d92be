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
    public final void load() {
    }
    
    @Override
    public final void onStopped() {
    }
    
    @Override
    public final void onPaused() {
        final OverlayListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onPaused();
        }
        this.delegateTracker.clearCache();
    }
    
    @Override
    public final void setExitState(final int state) {
        final OverlayListener delegate = this.delegate;
        if (delegate != null) {
            delegate.setExitState(state);
        }
        this.delegateTracker.reloadAd();
    }
    
    @Override
    public final void onResumed() {
        final OverlayListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onResumed();
        }
    }
}
