/*
 * Binder client that forwards lifecycle calls without reading a reply. deliver sends the result
 * with code 1, stop uses 2, release 3 and start 4, and the last three send an empty parcel.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class LifecycleProxy extends BinderProxyBase implements ResultListener4 {
   @Override
   public final void deliver(AdParcelable result) {
      Parcel data = this.obtainParcel();
      ParcelHelper.writeParcelable(data, result);
      this.transactNoResult(1, data);
   }

   @Override
   public final void release() {
      this.transactNoResult(3, this.obtainParcel());
   }

   @Override
   public final void start() {
      this.transactNoResult(4, this.obtainParcel());
   }

   @Override
   public final void stop() {
      this.transactNoResult(2, this.obtainParcel());
   }

   public LifecycleProxy(IBinder binder) {
      super(binder, Strings.StringDecoder.decode(""));
   }
}
