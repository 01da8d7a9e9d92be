/*
 * Client-side binder proxy that packs event calls into parcels and sends them as numbered
 * transactions.
 */
package app.proto;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import text.Strings;
import app.ads.ParcelHelper;

public final class ParcelServiceProxy extends BinderProxy implements EventInterceptor {
  public ParcelServiceProxy(IBinder iBinder) {
    super(iBinder, Strings.decode(""));
  }

  @Override
  public final void onEvent(String str, String str2, Bundle bundle, long j) {
    // Arguments are written in a fixed order (two strings, the bundle, then the long), and the
    // receiving side must read them back in that order. Transaction code 1 expects no reply.
    Parcel newInterfaceParcel = newInterfaceParcel();
    newInterfaceParcel.writeString(str);
    newInterfaceParcel.writeString(str2);
    ParcelHelper.writeParcelable(newInterfaceParcel, bundle);
    newInterfaceParcel.writeLong(j);
    transactVoid(1, newInterfaceParcel);
  }

  @Override
  public final int getIdentityHash() {
    Parcel transactForReply = transactForReply(2, newInterfaceParcel());
    // The reply int has to be read before recycle releases the parcel.
    int readInt = transactForReply.readInt();
    transactForReply.recycle();
    return readInt;
  }
}
