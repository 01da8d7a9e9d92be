/*
 * Parcelable.Creator that rebuilds PictureFrame2 objects from a Parcel and allocates typed arrays
 * of them.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class TrackCreator implements Parcelable.Creator<PictureFrame2> {

  @Override
  public final PictureFrame2 createFromParcel(Parcel in) {
    return new PictureFrame2(in);
  }

  @Override
  public final PictureFrame2[] newArray(int size) {
    return new PictureFrame2[size];
  }
}
