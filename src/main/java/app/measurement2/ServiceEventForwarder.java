/*
 * Forwards logEvent calls unchanged to an AppEventLogger and absorbs a RemoteException from it, so
 * the caller never sees that failure.
 */
package app.measurement2;

import android.os.Bundle;
import android.os.RemoteException;

import app.proto.AppEventLogger;
import app.text.Strings;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.d_2;

public final class ServiceEventForwarder implements EventCallback {
    public final AppEventLogger callback2;
    public final AppMeasurementDynamiteService flexHandler;

    public ServiceEventForwarder(AppMeasurementDynamiteService appMeasurementDynamiteService, AppEventLogger appMeasurementChangeCallback) {
        this.flexHandler = appMeasurementDynamiteService;
        this.callback2 = appMeasurementChangeCallback;
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle, long j) {
        try {
            this.callback2.logEvent(str, str2, bundle, j);
        } catch (RemoteException e) {
            // When flexHandler.f is null, the RemoteException is dropped without any log entry.
            d_2 measurementService = this.flexHandler.f;
            if (measurementService != null) {
                measurementService.D().warn.log(Strings.get(""), e);
            }
        }
    }
}
