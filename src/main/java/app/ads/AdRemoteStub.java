/*
 * Exposes a measurement host's operations through a remote stub by delegating to the host reached
 * via the ListenerRegistry. Consent, screen, ad and activity updates are queued as tasks on the
 * host's executor and return at once. logEvent and the getters call the host directly on the
 * caller's thread. The two fetch methods queue a task that carries an ExposureEvent, then block
 * the caller for a bounded wait on its result.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;

import app.measurement.ListenerRegistry;
import app.proto.ActivityTask;
import app.proto.AdTask;
import app.proto.ConsentTask;
import app.proto.ExposureEvent;
import app.proto.ScreenEventTask;
import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;

public final class AdRemoteStub extends MeasurementStub {
    public final ListenerRegistry delegate;

    public AdRemoteStub(ListenerRegistry listenerRegistry) {
        this.delegate = listenerRegistry;
    }

    @Override
    public final void setConsent(Bundle bundle) {
        this.delegate.host.executor.execute(new ConsentTask(this.delegate.host, bundle));
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        // Both boolean flags are passed true and the last argument null for every event sent this
        // way.
        this.delegate.host.sendEvent(str, str2, bundle, true, true, null);
    }

    @Override
    public final void scheduleScreenEvent(String str) {
        this.delegate.host.executor.execute(new ScreenEventTask(this.delegate.host, str));
    }

    @Override
    public final void scheduleAdEvent(String str) {
        this.delegate.host.executor.execute(new AdTask(this.delegate.host, str));
    }

    @Override
    public final String fetchConsentResult() {
        ExposureEvent exposureEvent = new ExposureEvent();
        this.delegate.host.executor.execute(new ConsentTask(this.delegate.host, exposureEvent));
        // The wait bound is 50, a tenth of the 500 used by fetchScreenResult. What comes back when
        // the wait runs out is decided by ExposureEvent.
        return exposureEvent.awaitResult(50L);
    }

    @Override
    public final String getSessionId() {
        return this.delegate.host.getSessionId();
    }

    @Override
    public final long getStartTime() {
        return this.delegate.host.getStartTime();
    }

    @Override
    public final String getClientId() {
        return this.delegate.host.clientId;
    }

    @Override
    public final String getAppId() {
        return this.delegate.host.getAppId();
    }

    @Override
    public final String fetchScreenResult() {
        ExposureEvent exposureEvent = new ExposureEvent();
        this.delegate.host.executor.execute(new ScreenEventTask(this.delegate.host, exposureEvent));
        return exposureEvent.awaitResult(500L);
    }

    @Override
    public final void setActivityInfo(IObjectWrapper iObjectWrapper, String str, String str2) {
        // A null wrapper yields a null activity instead of being unwrapped, and the task is still
        // queued.
        Activity activity = iObjectWrapper != null ? (Activity) ObjectWrapper.unwrap(iObjectWrapper) : null;
        this.delegate.host.executor.execute(new ActivityTask(this.delegate.host, activity, str, str2));
    }
}
