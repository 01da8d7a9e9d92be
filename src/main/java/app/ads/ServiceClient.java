/*
 * Client for a bound remote service, built on AbstractServiceClient. The constructor passes a
 * resolved context, the looper, the constant 8 and the connection listeners to the base class. The
 * overrides supply the descriptor and start action. createServiceInterface turns the bound IBinder
 * into the AdCallback2 that getService2 returns.
 */
package app.ads;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.account.service.ServiceClient.ConnectionCallbacks;
import app.account.service.ServiceClient.ConnectionFailedListener;
import ads.signals.AbstractServiceClient;
import app.ads.StringDecoder;

public final class ServiceClient extends AbstractServiceClient {
    public ServiceClient(final Context context, final Looper looper, final ConnectionCallbacks connectionCallbacks, final ConnectionFailedListener connectionFailedListener) {
        super(ContextResolver.resolve(context), looper, 8, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final String getServiceDescriptor() {
        return StringDecoder.decode("");
    }

    @Override
    public final String getStartServiceAction() {
        return StringDecoder.decode("");
    }

    @Override
    public final IInterface createServiceInterface(final IBinder binder) {
        AdCallback2 service;
        if (binder == null) {
            service = null;
        }
        else {
            // A binder in the same process returns its local AdCallback2 directly; otherwise calls
            // go through a BinderServiceProxy. A null binder yields null.
            final IInterface queryLocalInterface = binder.queryLocalInterface(StringDecoder.decode(""));
            if (queryLocalInterface instanceof AdCallback2) {
                service = (AdCallback2) queryLocalInterface;
            }
            else {
                service = new BinderServiceProxy(binder);
            }
        }
        return service;
    }

    public final AdCallback2 getService2() throws DeadObjectException {
        // Casts the service held by the base class; any DeadObjectException from the base
        // propagates to the caller.
        return (AdCallback2) super.getService();
    }
}
