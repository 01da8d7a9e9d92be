/*
 * Adapts a MeasurementHandler to BinderStub. Each onEvent passes its arguments unchanged to the
 * handler's logEvent. The identity hash reported is the handler's, so two forwarders around one
 * handler report the same value.
 */
package app.proto;

import android.os.Bundle;

import analytics.MeasurementHandler;

public final class EventForwarder extends BinderStub {
    public final MeasurementHandler delegate;

    public EventForwarder(MeasurementHandler delegate) {
        this.delegate = delegate;
    }

    @Override // app.proto.BinderStub
    public final int getIdentityHash() {
        return System.identityHashCode(this.delegate);
    }

    @Override // app.proto.BinderStub
    public final void onEvent(String name, String payload, Bundle bundle, long events) {
        this.delegate.logEvent(name, payload, bundle, events);
    }
}
