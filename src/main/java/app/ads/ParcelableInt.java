/*
 * Parcelable holding one int, written in the safe-parcel layout as a single field inside an object
 * header.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

public final class ParcelableInt extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ParcelableInt> CREATOR = new ParcelableIntCreator();
  public final int value;

  public ParcelableInt(int value) {
    this.value = value;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The returned position is passed to finishObjectHeader after the field is written, which
    // closes the object; the two calls must stay paired around the field.
    int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
    int value = this.value;
    // Field header: field id 2, size 4 bytes.
    parcel.writeInt(262146);
    // The value follows its field header directly, in the 4 bytes that the header announces.
    parcel.writeInt(value);
    ParcelWriter.finishObjectHeader(parcel, headerPosition);
  }
}
