package app.ads;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import ads.signals.AbstractServiceClient;
import app.account.service.ServiceClient.ConnectionCallbacks;
import app.account.service.ServiceClient.ConnectionFailedListener;

/**
 * The client that binds the ad service {@link ServiceConnector2} sends its request to; the service must be at least
 * the given version.
 */
public final class AdServiceConnectionClient extends AbstractServiceClient<AdServiceProxy> {
    /** The id of the service in the bind request: the first commit names none for this service, so none is sent. */
    public static final int SERVICE_ID = 0;

    public final int minApkVersion;

    public AdServiceConnectionClient(Context context, Looper looper, ConnectionCallbacks connectionCallbacks,
                                     ConnectionFailedListener connectionFailedListener, int minApkVersion) {
        super(context, looper, SERVICE_ID, connectionCallbacks, connectionFailedListener);
        this.minApkVersion = minApkVersion;
    }

    @Override
    public final int getMinApkVersion() {
        return minApkVersion;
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
    public final AdServiceProxy createServiceInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(StringDecoder.decode(""));
        return local instanceof AdServiceProxy ? (AdServiceProxy) local : new AdServiceProxy(binder);
    }
}
