/*
 * Binder client for an info service. Each call writes the request into a fresh parcel, transacts
 * with code 1 (primary) or 2 (secondary), reads back an InfoParcel and recycles the reply.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class InfoServiceProxy extends BinderProxyBase {
   public InfoServiceProxy(IBinder binder) {
      super(binder, Strings.StringDecoder.decode(""));
   }

   public final InfoParcel getPrimaryInfo(DeepLinkRequest request) {
      Parcel data = this.obtainParcel();
      ParcelHelper.writeParcelable(data, request);
      Parcel reply = this.transactForResult(1, data);
      InfoParcel result = ParcelHelper.readParcelable(reply, InfoParcel.CREATOR);
      // The result is parsed out before the reply is recycled, so it stays usable after recycle.
      reply.recycle();
      return result;
   }

   public final InfoParcel getSecondaryInfo(DeepLinkRequest request) {
      Parcel data = this.obtainParcel();
      ParcelHelper.writeParcelable(data, request);
      Parcel reply = this.transactForResult(2, data);
      InfoParcel result = ParcelHelper.readParcelable(reply, InfoParcel.CREATOR);
      reply.recycle();
      return result;
   }
}
