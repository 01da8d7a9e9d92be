/*
 * Parcelable.Creator that rebuilds StringListHolder objects from a Parcel and allocates typed
 * arrays of them.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ItemCreator implements Parcelable.Creator<StringListHolder> {

  @Override
  public final StringListHolder createFromParcel(Parcel in) {
    return new StringListHolder(in);
  }

  @Override
  public final StringListHolder[] newArray(int size) {
    return new StringListHolder[size];
  }
}
