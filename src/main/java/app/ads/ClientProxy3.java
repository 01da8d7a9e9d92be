/*
 * Binder proxy that sends an event interface to a remote service as transaction code 1, writing
 * the interface into a freshly obtained parcel.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import app.ads.StringDecoder;

public final class ClientProxy3 extends BinderProxyBase implements AdServiceInterface {
  public ClientProxy3(IBinder iBinder) {
    super(iBinder,
        StringDecoder.decode(""));
  }

  @Override
  public final void dispatchEvent(ServiceInterface2 event) {
    Parcel data = obtainData();
    ParcelHelper.writeInterface(data, event);
    sendTransaction(1, data);
  }
}
