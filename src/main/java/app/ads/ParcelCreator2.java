/*
 * Reads a StringPairParcel from a parcel laid out as a header giving the end position, followed by
 * tagged fields up to that position.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class ParcelCreator2 implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel source) {
    String str1 = null;
    int end = ParcelReader.readHeader(source);
    String str2 = null;
    while (source.dataPosition() < end) {
      int header = source.readInt();
      // The cast keeps the header's low 16 bits as the field id: 1 is the first string and 2 the
      // second, others are skipped, and missing fields stay null.
      char c = (char)header;
      switch (c) {
        default:
          ParcelReader.skipField(source, header);
          continue;
        case '\001':
          str2 = ParcelReader.readString(source, header);
          continue;
        case '\002':
          str1 = ParcelReader.readString(source, header);
          continue;
      } 
    } 
    ParcelReader.ensureAtEnd(source, end);
    return new StringPairParcel(str2, str1);
  }
  
  @Override
  public final Object[] newArray(int size) {
    return new StringPairParcel[size];
  }
}
