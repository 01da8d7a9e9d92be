/*
 * Sends a ParcelHeader result across a binder: onResult writes the header into a fresh parcel and
 * issues transaction code 1, which returns nothing.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import text.Strings;

public final class BinderClient
  extends BinderProxyBase
  implements ResultListener
{
  public BinderClient(IBinder binder)
  {
    super(binder, Strings.decode(""));
  }
  
  @Override
  public final void onResult(ParcelHeader header)
  {
    Parcel data = obtainParcel();
    ParcelHelper.writeParcelable(data, header);
    transactVoid(1, data);
  }
}
