/*
 * Client-side binder proxy with one call. handleRequest writes the wrapper into a parcel, sends
 * transaction code 2 and reads back an int, where any nonzero value means true. The reply parcel
 * is recycled after it is read.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import dynamic.IObjectWrapper;
import app.ads.StringDecoder;

public final class RemoteFlagProxy extends BinderProxyBase implements ServiceInterface {
   public RemoteFlagProxy(IBinder binder) {
      super(binder, StringDecoder.decode(""));
   }

   @Override
   public final boolean handleRequest(IObjectWrapper wrapper) {
      Parcel data = this.obtainParcel();
      ParcelHelper.writeWrapper(data, wrapper);
      Parcel reply = this.transact(2, data);
      boolean result = reply.readInt() != 0;
      reply.recycle();
      return result;
   }
}
