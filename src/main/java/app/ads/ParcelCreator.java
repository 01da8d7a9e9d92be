/*
 * Rebuilds an AdSession3 from a parcel by reading field headers up to the end position given by
 * the object header. It fills a string, two ints and two booleans according to field id. Fields
 * absent from the parcel keep their defaults of null, 0 and false, and unknown ids are skipped.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.ParcelReader;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        char c;
        int end = ParcelReader.readHeader(parcel);
        String str = null;
        int intField3 = 0;
        int intField4 = 0;
        boolean boolField5 = false;
        boolean boolField6 = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id. For example, a header of
            // 0x00080003 selects id 3.
            c = (char) header;
            if (c == 2) {
                str = ParcelReader.readString(parcel, header);
            } else if (c == 3) {
                intField3 = ParcelReader.readInt(parcel, header);
            } else if (c == 4) {
                intField4 = ParcelReader.readInt(parcel, header);
            } else if (c == 5) {
                boolField5 = ParcelReader.readBoolean(parcel, header);
            } else if (c != 6) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                boolField6 = ParcelReader.readBoolean(parcel, header);
            }
        }
        ParcelReader.finishHeader(parcel, end);
        // Constructor arguments follow field ids 2 through 6 in order.
        return new AdSession3(str, intField3, intField4, boolField5, boolField6);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AdSession3[i];
    }
}
