/*
 * Binder callback that treats a successful load and an error the same way: each logs one fixed
 * encoded message and posts a new DispatchTask built on this object to DeviceUtils.MAIN_HANDLER.
 * The identity getters return null or false.
 */
package app.ads;

import ads.overlay.DispatchTask;
import app.text.Strings;
import app.util.LogUtils;

public final class ViewLoadTask extends BinderStub5 {

    /**
     * Not read within this class; DispatchTask is given this object.
     */
    public final ViewLoadListener listener;

    public ViewLoadTask(ViewLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded(AdRequestParcel request) {
        LogUtils.logError(Strings.decode("HAklFnkCOR1vCjtBORYwDS5NLkMkCCsNLRQsBCgLPEE6ACsQIAIhQycHbBExBmkqIAwvDSlFFAwrBCMGaCAoFnkwDSZvFyAAOEUrBjgYJhEtEmwRMQZpAS4XLRI4RR4MJgojBmgxIAQgQzoIPRUhAikWeRcmTS0GaAgiFi0CJQEqB2RBLhAtQw4CIAQkBGw1NQIwTTwGOhclBjwQaQQ8Qy0IOA08EWkAJhA7CCICeQw7TSAWPEEjA3kHKBkqTQ=="));
        // Handler.post queues the task to run later on the handler's looper rather than inside
        // this callback.
        DeviceUtils.MAIN_HANDLER.post(new DispatchTask(this));
    }

    @Override
    public final void onAdError(AdRequestParcel request, int errorCode) {
        // request and errorCode are ignored; the message and the posted task are the same as for a
        // successful load.
        LogUtils.logError(Strings.decode("HAklFnkCOR1vCjtBORYwDS5NLkMkCCsNLRQsBCgLPEE6ACsQIAIhQycHbBExBmkqIAwvDSlFFAwrBCMGaCAoFnkwDSZvFyAAOEUrBjgYJhEtEmwRMQZpAS4XLRI4RR4MJgojBmgxIAQgQzoIPRUhAikWeRcmTS0GaAgiFi0CJQEqB2RBLhAtQw4CIAQkBGw1NQIwTTwGOhclBjwQaQQ8Qy0IOA08EWkAJhA7CCICeQw7TSAWPEEjA3kHKBkqTQ=="));
        DeviceUtils.MAIN_HANDLER.post(new DispatchTask(this));
    }

    @Override
    public final String getAdId() {
        // No ad id is supplied, and getProviderName also returns null.
        return null;
    }

    @Override
    public final boolean isLimitAdTracking() {
        // Always reports that ad tracking is not limited.
        return false;
    }

    @Override
    public final String getProviderName() {
        return null;
    }
}
