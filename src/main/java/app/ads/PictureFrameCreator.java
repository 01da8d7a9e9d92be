/*
 * Recreates PictureFrames through their Parcel constructor and makes arrays of them of the asked
 * size.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class PictureFrameCreator implements Parcelable.Creator<PictureFrame> {

  @Override
  public final PictureFrame createFromParcel(Parcel in) {
    return new PictureFrame(in);
  }

  @Override
  public final PictureFrame[] newArray(int size) {
    return new PictureFrame[size];
  }
}
