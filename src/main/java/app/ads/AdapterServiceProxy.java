/*
 * Binder proxy for a remote adapter service: dispatchEvent writes the parcelable into a parcel
 * from obtainParcel and sends it as transaction 3.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class AdapterServiceProxy extends BinderProxyBase
    implements AdapterService {
  public AdapterServiceProxy(IBinder iBinder) {
    super(iBinder, Strings.StringDecoder.decode(""));
  }

  @Override
  public final void dispatchEvent(AdParcelable adParcelable) {
    Parcel r = obtainParcel();
    ParcelHelper.writeParcelable(r, adParcelable);
    sendParcel(3, r);
  }
}
