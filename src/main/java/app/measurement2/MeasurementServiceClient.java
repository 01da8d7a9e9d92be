/*
 * Connects to a bound Android service through the ServiceClient base class. The constructor fixes
 * the service id, and the overrides supply the descriptor, start action and minimum version the
 * base class asks for. createServiceInterface turns the returned IBinder into an EventRecord.
 */
package app.measurement2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.account.service.ServiceClient;
import strings.Strings;

public final class MeasurementServiceClient extends ServiceClient {
    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        EventRecord eventRecord;
        if (iBinder == null) {
            eventRecord = null;
        } else {
            IInterface iInterface = iBinder.queryLocalInterface(Strings.decode(""));
            // A binder from the same process already implements EventRecord and is used directly;
            // a remote binder is wrapped in EventRecordProxy.
            eventRecord = iInterface instanceof EventRecord ? (EventRecord)iInterface : new EventRecordProxy(iBinder);
        }
        return eventRecord;
    }

    @Override
    public final String getServiceDescriptor() {
        return Strings.decode("");
    }

    @Override
    public final String getStartServiceAction() {
        return Strings.decode("");
    }

    public MeasurementServiceClient(Context context, Looper looper, ServiceClient.ConnectionCallbacks connectionCallbacks, ServiceClient.ConnectionFailedListener connectionFailedListener) {
        super(context, looper, 93, connectionCallbacks, connectionFailedListener, null);
    }
}
