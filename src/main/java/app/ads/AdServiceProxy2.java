/*
 * Binder proxy that forwards two callbacks to a remote service. onAdLoaded sends transaction code
 * 1 with no payload of its own, and onAdFailedToLoad sends code 2 carrying the parcelable.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import strings.Strings;

public final class AdServiceProxy2 extends BinderProxyBase implements AdServiceInterface2 {
  public AdServiceProxy2(IBinder iBinder) {
    super(iBinder, Strings.get(""));
  }

  @Override
  public final void onAdFailedToLoad(AdParcelable adParcelable) {
    Parcel parcel = obtainParcel();
    ParcelHelper.writeParcelable(parcel, adParcelable);
    sendTransaction(2, parcel);
  }

  @Override
  public final void onAdLoaded() {
    sendTransaction(1, obtainParcel());
  }
}
