/*
 * Binder proxy that sends an error parcelable as one-way transaction 4, writing it into the data
 * parcel and reading no reply.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import app.ads.StringDecoder;

public final class ErrorProxy extends BinderProxyBase implements ResultCallback5 {
   public ErrorProxy(IBinder binder) {
      super(binder, StringDecoder.decode(""));
   }

   @Override
   public final void onResult(AdParcelable error) {
      Parcel parcel1 = this.obtainData();
      ParcelHelper.writeParcelable(parcel1, error);
      this.transactOneway(4, parcel1);
   }
}
