/*
 * Adapts a mediation service callback interface onto an AdEventListener4, with the mapping chosen
 * by method rather than by name: pause reports opened, skipNext reports loaded, seekToStart
 * reports closed, and so on. Each forwarding method first checks listener for null, so a null
 * listener silently drops every event. Each forwarded call wraps the owning MediationListener in a
 * new ObjectWrapper, so the receiver always gets a handle to the same owner. Callbacks with empty
 * bodies are accepted and ignored.
 */
package app.ads;

import mediation.MediationListener;
import dynamic.ObjectWrapper;

public final class AdListenerAdapter extends ServiceStub4 {
    /**
     * This owner is never passed on directly; each forwarded event gets its own new ObjectWrapper
     * around it.
     */
    public final MediationListener callbackOwner;
    /**
     * This may be null; every forwarding method checks for that before calling it.
     */
    public final AdEventListener4 listener;

    public AdListenerAdapter(MediationListener mediationListener, AdEventListener4 adEventListener4) {
        this.callbackOwner = mediationListener;
        this.listener = adEventListener4;
    }

    /**
     * Builds the reward item from only the response's id and version; its other fields are not
     * forwarded.
     */
    @Override
    public final void onItemChanged(ResponseInfo2 responseInfo2) {
        if (this.listener != null) {
            this.listener.onRewardGranted(new ObjectWrapper<>(this.callbackOwner), new ParcelableItem3(responseInfo2.getId(), responseInfo2.getVersion()));
        }
    }

    @Override
    public final void onProgress(AdParcelable adParcelable) {
    }

    /**
     * Despite the method's name, the int is passed on unchanged as the ad error code.
     */
    @Override
    public final void setVolume(int i) {
        if (this.listener != null) {
            this.listener.onAdError(new ObjectWrapper<>(this.callbackOwner), i);
        }
    }

    @Override
    public final void play() {
        if (this.listener != null) {
            this.listener.onAdClicked(new ObjectWrapper<>(this.callbackOwner));
        }
    }

    @Override
    public final void onNamedValue(String str, String str2) {
    }

    @Override
    public final void skipPrevious() {
    }

    @Override
    public final void pause() {
        if (this.listener != null) {
            this.listener.onAdOpened(new ObjectWrapper<>(this.callbackOwner));
        }
    }

    @Override
    public final void skipNext() {
        if (this.listener != null) {
            this.listener.onAdLoaded(new ObjectWrapper<>(this.callbackOwner));
        }
    }

    @Override
    public final void seekToStart() {
        if (this.listener != null) {
            this.listener.onAdClosed(new ObjectWrapper<>(this.callbackOwner));
        }
    }

    @Override
    public final void resume() {
        if (this.listener != null) {
            this.listener.onVideoStarted(new ObjectWrapper<>(this.callbackOwner));
        }
    }

    @Override
    public final void setTitle(String str) {
    }

    @Override
    public final void prepare() {
    }

    /**
     * The last of the forwarding callbacks; the methods below have empty bodies and drop their
     * arguments.
     */
    @Override
    public final void fastForward() {
        if (this.listener != null) {
            this.listener.onVideoEnded(new ObjectWrapper<>(this.callbackOwner));
        }
    }

    @Override
    public final void rewind() {
    }

    @Override
    public final void onError(int i, String str) {
    }

    @Override
    public final void onStateChanged(int i) {
    }

    @Override
    public final void onCallback(AdParcelable adParcelable) {
    }

    @Override
    public final void onSessionEvent(Header header, String str) {
    }

    @Override
    public final void onInfo(Placement placement) {
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void release() {
    }
}
