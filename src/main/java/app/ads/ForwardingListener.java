/*
 * Forwards five listener interfaces to optional delegates, one delegate field per interface, and
 * drops a call whose delegate is null. Every method is synchronized on this object. Forwarded
 * calls on one instance therefore run one at a time, and each delegate call runs with this
 * object's lock held. Delegates are set directly through the public fields.
 */
package app.ads;

import android.os.Bundle;

import ads.overlay.OverlayHost;
import ads.overlay.OverlayListener;

public final class ForwardingListener implements Notifier, MessageListener2, OverlayListener, PropertyListener, OverlayHost
{
    /**
     * Receives notifyHost.
     */
    public OverlayHost rewardDelegate;
    /**
     * Receives only onAdSwipeGestureClicked.
     */
    public Notifier lifecycleListener;
    /**
     * Receives the five overlay callbacks, from setExitState through onStopNotify.
     */
    public OverlayListener adEventDelegate;
    /**
     * Receives onMessage with its name and Bundle.
     */
    public MessageListener2 appEventDelegate;
    /**
     * Receives onPropertyChanged.
     */
    public PropertyListener messageDelegate;
    
    @Override
    public final synchronized void notifyHost() {
        // The field is read once into a local so the null check and the call use the same
        // reference.
        final OverlayHost boost = this.rewardDelegate;
        if (boost != null) {
            boost.notifyHost();
        }
    }
    
    @Override
    public final synchronized void setExitState(final int exitState) {
        final OverlayListener adEventDelegate = this.adEventDelegate;
        if (adEventDelegate != null) {
            adEventDelegate.setExitState(exitState);
        }
    }
    
    @Override
    public final synchronized void onOverlayCreated() {
        final OverlayListener adEventDelegate = this.adEventDelegate;
        if (adEventDelegate != null) {
            adEventDelegate.onOverlayCreated();
        }
    }
    
    @Override
    public final synchronized void onPauseNotify() {
        final OverlayListener adEventDelegate = this.adEventDelegate;
        if (adEventDelegate != null) {
            adEventDelegate.onPauseNotify();
        }
    }
    
    @Override
    public final synchronized void onResumeNotify() {
        final OverlayListener adEventDelegate = this.adEventDelegate;
        if (adEventDelegate != null) {
            adEventDelegate.onResumeNotify();
        }
    }
    
    @Override
    public final synchronized void onStopNotify() {
        final OverlayListener adEventDelegate = this.adEventDelegate;
        if (adEventDelegate != null) {
            adEventDelegate.onStopNotify();
        }
    }
    
    @Override
    public final synchronized void onPropertyChanged(final String s, final String s2) {
        final PropertyListener messageDelegate = this.messageDelegate;
        if (messageDelegate != null) {
            messageDelegate.onPropertyChanged(s, s2);
        }
    }
    
    @Override
    public final synchronized void onMessage(final String s, final Bundle bundle) {
        final MessageListener2 appEventDelegate = this.appEventDelegate;
        if (appEventDelegate != null) {
            appEventDelegate.onMessage(s, bundle);
        }
    }
    
    @Override
    public final synchronized void onAdSwipeGestureClicked() {
        final Notifier lifecycleListener = this.lifecycleListener;
        if (lifecycleListener != null) {
            lifecycleListener.onAdSwipeGestureClicked();
        }
    }
}
