/*
 * Rebuilds a ParceledRecord from a header-framed parcel by reading tagged fields until the end
 * position returned by readHeader. Field 1 is an int and fields 2 and 3 are strings; any other id
 * is skipped. Fields that are absent keep their defaults of 0 and null.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class SimpleParcelCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = ParcelReader.readHeader(parcel);
        int intValue = 0;
        String secondString = null;
        String firstString = null;
        while (parcel.dataPosition() < end) {
            final int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header int, and these select the
            // field.
            switch ((char)readInt) {
                default: {
                    ParcelReader.skipField(parcel, readInt);
                    continue;
                }
                case 1: {
                    intValue = ParcelReader.readInt(parcel, readInt);
                    continue;
                }
                case 2: {
                    firstString = ParcelReader.readString(parcel, readInt);
                    continue;
                }
                case 3: {
                    secondString = ParcelReader.readString(parcel, readInt);
                    continue;
                }
            }
        }
        ParcelReader.checkEnd(parcel, end);
        // The record takes the int, then the field-2 string, then the field-3 string, in that
        // order.
        return new ParceledRecord(intValue, firstString, secondString);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        return new ParceledRecord[n];
    }
}
