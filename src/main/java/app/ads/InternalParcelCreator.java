/*
 * Parcelable creator that builds k2_2 objects from a Parcel and allocates k2_2 arrays of the
 * requested length.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class InternalParcelCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new com.google.android.gms.internal.ads.k2_2(parcel);
  }

  @Override
  public final Object[] newArray(int i) {
    return new com.google.android.gms.internal.ads.k2_2[i];
  }
}
