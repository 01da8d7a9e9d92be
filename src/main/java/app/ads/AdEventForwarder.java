/*
 * Bridges overlay lifecycle callbacks to the InterstitialListener stored in the wrapped event.
 * Pause, resume and stop only log or do nothing. Overlay creation reports the interstitial as
 * closed, and setExitState reports it as loaded, each passing the same event back.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzbuc;

import ads.overlay.OverlayListener;
import app.util.LogUtils;
import strings.Strings;

public final class AdEventForwarder implements OverlayListener {
    public final zzbuc event;

    public AdEventForwarder(zzbuc zzbucVar) {
        this.event = zzbucVar;
    }

    @Override
    public final void onPauseNotify() {
        LogUtils.logDebug(Strings.decode(""));
    }

    @Override
    public final void onResumeNotify() {
        LogUtils.logDebug(Strings.decode(""));
    }

    @Override
    public final void onOverlayCreated() {
        LogUtils.logDebug(Strings.decode(""));
        ((InterstitialListener) this.event.b).onInterstitialClosed(this.event);
    }

    /**
     * The exit state argument is ignored, so every value reports loaded.
     */
    @Override
    public final void setExitState(int i) {
        LogUtils.logDebug(Strings.decode(""));
        ((InterstitialListener) this.event.b).onInterstitialLoaded(this.event);
    }

    @Override
    public final void onStopNotify() {
    }
}
