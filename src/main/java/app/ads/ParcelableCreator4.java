/*
 * Parcelable creator that rebuilds a TrackFormat from a Parcel and allocates TrackFormat arrays of
 * the requested size.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator4 implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel p) {
    return new TrackFormat(p);
  }

  @Override
  public final Object[] newArray(int size) {
    return new TrackFormat[size];
  }
}
