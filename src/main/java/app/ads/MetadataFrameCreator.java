/*
 * Lets Android's Parcelable machinery rebuild MetadataFrame objects through MetadataFrame's parcel
 * constructor and make arrays of them.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class MetadataFrameCreator implements Parcelable.Creator<MetadataFrame> {

  @Override
  public final MetadataFrame createFromParcel(Parcel in) {
    return new MetadataFrame(in);
  }

  @Override
  public final MetadataFrame[] newArray(int size) {
    return new MetadataFrame[size];
  }
}
