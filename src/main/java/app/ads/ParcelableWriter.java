/*
 * Either writes a one-way binder call carrying a remote interface and two strings, or does
 * nothing, depending on the kind fixed at construction.
 */
package app.ads;

import android.os.Parcel;

public final class ParcelableWriter implements EventConsumer, RemoteCall {
  public final int kind;
  
  public final RemoteInterface2 payload;
  
  public final String name;
  
  public final String tag;

  public ParcelableWriter(RemoteInterface2 payload, String name, String tag, int kind) {
    this.kind = kind;
    if (kind != 1) {
      this.payload = payload;
      this.name = name;
      this.tag = tag;
      return;
    } 
    this.payload = payload;
    this.name = name;
    this.tag = tag;
  }
  
  @Override
  public final void write(Object target) {
    switch (kind) {
      case 0: {
        AdEventRelay adEventRelay = (AdEventRelay)target;
        return;
      }
      // For kinds other than 0 the target must be a RemoteInterfaceProxy; the binder and both
      // strings are written in that order and sent as transaction code 2 without waiting for a
      // reply.
      default: {
        RemoteInterface2 remoteInterface2 = payload;
        String str1 = name;
        String str2 = tag;
        BinderProxyBase proxy = (RemoteInterfaceProxy)target;
        Parcel parcel1 = proxy.obtainData();
        ParcelHelper.writeBinder(parcel1, remoteInterface2);
        parcel1.writeString(str1);
        parcel1.writeString(str2);
        proxy.transactOneWay(2, parcel1);
        return;
      }
    } 
  }
}
