/*
 * Rebuilds a StringListsParcel from a parcel of field headers and values, reading field 1 as a
 * string and fields 2 and 3 as string arrays.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class StringListsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String name = null;
        String[] firstArray = null;
        String[] secondArray = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id; unknown ids are
            // skipped, and fields absent from the parcel stay null.
            switch ((char) header) {
                case 1:
                    name = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    firstArray = ParcelReader.readStringArray(parcel, header);
                    break;
                case 3:
                    secondArray = ParcelReader.readStringArray(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknown(parcel, header);
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new StringListsParcel(name, firstArray, secondArray);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the requested length whose elements are all null.
        return new StringListsParcel[i];
    }
}
