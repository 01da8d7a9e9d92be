/*
 * Configures a bound-service client on top of AbstractServiceClient. The constructor passes the
 * resolved context, the looper, the constant 166 and both callbacks. The two string getters supply
 * the start action and the service descriptor from StringDecoder.
 */
package app.ads;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.account.service.ServiceClient.ConnectionCallbacks;
import app.account.service.ServiceClient.ConnectionFailedListener;
import ads.signals.AbstractServiceClient;
import app.ads.StringDecoder;

public final class ServiceClient2 extends AbstractServiceClient {

  @Override
  public final String getStartServiceAction() {
    return StringDecoder.decode("");
  }

  public ServiceClient2(Context context, Looper looper, ConnectionCallbacks connectionCallbacks,
                        ConnectionFailedListener connectionFailedListener) {
    super(ContextResolver.resolve(context), looper, 166, connectionCallbacks, connectionFailedListener);
  }

  @Override
  public final IInterface createServiceInterface(IBinder iBinder) {
    // Returns null for a null binder. It reuses the ServiceProxy that queryLocalInterface returns
    // when the service lives in this process, and otherwise wraps the binder in a new
    // ServiceProxy.
    ServiceProxy result;
    if (iBinder == null) {
      result = null;
    } else {
      IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode(""));
      if (queryLocalInterface instanceof ServiceProxy) {
        result = (ServiceProxy) queryLocalInterface;
      } else {
        result = new ServiceProxy(iBinder);
      }
    }
    return result;
  }

  @Override
  public final String getServiceDescriptor() {
    return StringDecoder.decode("");
  }
}
