/*
 * Rebuilds a ParcelableInt from a field-tagged parcel, taking only field 2 and skipping every
 * other field.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class ParcelableIntCreator implements Parcelable.Creator<ParcelableInt> {
    @Override
    public final ParcelableInt createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Stays 0 when field 2 is absent.
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header are the field id, so a header of 0x40002 gives id 2.
            switch ((char) header) {
                case 2:
                    value = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableInt(value);
    }

    @Override
    public final ParcelableInt[] newArray(int size) {
        return new ParcelableInt[size];
    }
}
