/*
 * Rebuilds a ConfigParcel from a Parcel in the safeparcel layout. readHeader gives the end
 * position, and the loop reads one field header at a time; the header's low 16 bits, taken by the
 * char cast, pick field id 1 through 8. Fields that never appear keep their defaults of false,
 * null or 0, and unknown ids are skipped.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class ParcelableCreator implements
        Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    boolean flag = false;
    String message = null;
    int num = 0;
    byte[] data = null;
    String[] array1 = null;
    String[] array2 = null;
    boolean flag2 = false;
    long time = 0;
    int size = ParcelReader.readHeader(parcel);
    while (parcel.dataPosition() < size) {
      int header = parcel.readInt();
      switch ((char) header) {
        case 1:
          flag = ParcelReader.readBoolean(parcel, header);
          break;
        case 2:
          message = ParcelReader.readString(parcel, header);
          break;
        case 3:
          num = ParcelReader.readInt(parcel, header);
          break;
        case 4:
          data = ParcelReader.readByteArray(parcel, header);
          break;
        case 5:
          array1 = ParcelReader.readStringArray(parcel, header);
          break;
        case 6:
          array2 = ParcelReader.readStringArray(parcel, header);
          break;
        case 7:
          flag2 = ParcelReader.readBoolean(parcel, header);
          break;
        case 8:
          time = ParcelReader.readLong(parcel, header);
          break;
        default:
          ParcelReader.skipUnknownField(parcel, header);
      }
    }
    // Closes the object read that readHeader began, using its end position.
    ParcelReader.finishHeader(parcel, size);
    return new ConfigParcel(flag, message, num, data, array1,
            array2, flag2, time);
  }

  @Override
  public final Object[] newArray(int size) {
    // Typed as ConfigParcel so the arrays match the created objects.
    return new ConfigParcel[size];
  }
}
