/*
 * Rewarded-ad implementation that performs no loading. Both load entry points log an error and
 * then post a TaskRunnable wrapping the caller's callback to the main-thread handler. Every other
 * override returns an empty bundle, an empty string, false or null, or does nothing.
 */
package app.ads;

import android.os.Bundle;

import dynamic.IObjectWrapper;
import app.util.LogUtils;
import text.Strings;

public final class AdRequestListener extends RewardedAdBase {

    @Override
    public final void onLoadStarted(AdRequestParams adRequestParams, ResultListener2 callback) {
        LogUtils.logError(Strings.decode("HAklFnkCOR1vCjtBORYwDS5NLkMkCCsNLRQsBCgLPEE6ACsQIAIhQycHbBExBmkqIAwvDSlFFAwrBCMGaCAoFnkwDSZvFyAAOEUrBjgYJhEtEmwRMQZpAS4XLRI4RR4MJgojBmgxIAQgQzoIPRUhAikWeRcmTS0GaAgiFi0CJQEqB2RBLhAtQw4CIAQkBGw1NQIwTTwGOhclBjwQaQQ8Qy0IOA08EWkAJhA7CCICeQw7TSAWPEEjA3kHKBkqTQ=="));
        // Because the callback is posted rather than called, it runs later on the main thread,
        // after onLoadStarted has returned.
        DeviceUtils.MAIN_HANDLER.post(new TaskRunnable(callback));
    }

    @Override
    public final void onLoadRetried(AdRequestParams adRequestParams, ResultListener2 callback) {
        LogUtils.logError(Strings.decode("HAklFnkCOR1vCjtBORYwDS5NLkMkCCsNLRQsBCgLPEE6ACsQIAIhQycHbBExBmkqIAwvDSlFFAwrBCMGaCAoFnkwDSZvFyAAOEUrBjgYJhEtEmwRMQZpAS4XLRI4RR4MJgojBmgxIAQgQzoIPRUhAikWeRcmTS0GaAgiFi0CJQEqB2RBLhAtQw4CIAQkBGw1NQIwTTwGOhclBjwQaQQ8Qy0IOA08EWkAJhA7CCICeQw7TSAWPEEjA3kHKBkqTQ=="));
        // Same logged message and main-thread posting as onLoadStarted, so a retry ends the same
        // way as a first attempt.
        DeviceUtils.MAIN_HANDLER.post(new TaskRunnable(callback));
    }

    @Override
    public final Bundle buildExtras() {
        return new Bundle();
    }

    @Override
    public final String getAdapterVersion() {
        return "";
    }

    @Override
    public final boolean isVideoPlaying() {
        return false;
    }

    @Override
    public final void onAppEvent(IObjectWrapper iObjectWrapper, boolean enabled) {
    }

    @Override
    public final void onVideoControllerChanged(VideoControllerState videoControllerState) {
    }

    @Override
    public final void onFormatChanged(FormatInfo formatInfo) {
    }

    @Override
    public final void setMuted(boolean muted) {
    }

    @Override
    public final void onMediaEvent(MediaEvent mediaEvent) {
    }

    /**
     * Both getters here return null, so callers must cope with having no video controller and no
     * ad info.
     */
    @Override
    public final ResponseInfo2 getVideoController() {
        return null;
    }

    @Override
    public final ItemService getAdInfo() {
        return null;
    }

    @Override
    public final void onDisplayDetected(IObjectWrapper iObjectWrapper) {
    }

    @Override
    public final void setAdOptions(PlayerService playerService) {
    }

    @Override
    public final void setAdSize(ResultListener resultListener) {
    }
}
