/*
 * Client-side binder proxy with two calls: transaction 1 reads back an IObjectWrapper through
 * ParcelReader, transaction 2 reads back an int flag.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import app.account.service.ParcelReader;
import app.ads.StringDecoder;

public final class AdvertiserProxy extends BinderProxyBase implements AdvertiserApi {
   public AdvertiserProxy(IBinder binder) {
      super(binder, StringDecoder.decode(""));
   }

   @Override
   public final dynamic.IObjectWrapper getWrappedObject() {
      Parcel parcel1 = this.obtainData();
      Parcel parcel2 = this.transactAndRead(1, parcel1);
      return ParcelReader.readInterface(parcel2);
   }

   @Override
   public final boolean isEnabled() {
      Parcel parcel1 = this.obtainData();
      Parcel parcel2 = this.transactAndRead(2, parcel1);
      ClassLoader classLoader = ParcelHelper.classLoader;
      // Any nonzero int counts as enabled; the reply parcel is recycled once the value is read.
      boolean enabled = parcel2.readInt() != 0;
      parcel2.recycle();
      return enabled;
   }
}
