/*
 * Rebuilds TrackFormat objects from a Parcel through their Parcel constructor, and makes typed
 * arrays of them.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class TrackFormatCreator implements Parcelable.Creator<TrackFormat> {

  @Override
  public final TrackFormat createFromParcel(Parcel in) {
    return new TrackFormat(in);
  }

  @Override
  public final TrackFormat[] newArray(int size) {
    return new TrackFormat[size];
  }
}
