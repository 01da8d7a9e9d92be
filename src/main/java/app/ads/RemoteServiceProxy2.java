/*
 * Client-side binder proxy that sends a view service interface to the remote side as transaction
 * code 1.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import text.Strings;

public final class RemoteServiceProxy2 extends BinderProxyBase implements RemoteListener {

  public RemoteServiceProxy2(IBinder impl) {
    super(impl, Strings.decode(""));
  }

  @Override
  public final void notifyViewService(ViewServiceInterface service) {
    Parcel obtain = obtainParcel();
    // Written as a strong binder, so the remote side receives a live interface it can call back
    // into.
    ParcelHelper.writeStrongInterface(obtain, service);
    transact(1, obtain);
  }
}
