/*
 * Binder proxy whose sendCallback writes the callback into a fresh parcel and sends it as
 * transaction code 1 to the interface named in the constructor.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import text.Strings;

public final class RemoteProxy2 extends BinderProxyBase implements RemoteInterface2 {
  public RemoteProxy2(IBinder iBinder) {
    super(
        iBinder, Strings.decode(""));
  }

  @Override
  public final void sendCallback(RemoteInterface3 remoteCallback) {
    Parcel data = obtainParcel();
    ParcelHelper.writeParcelable(data, remoteCallback);
    transact(1, data);
  }
}
