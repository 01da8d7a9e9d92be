/*
 * Rebuilds a StringParcel from a header-framed parcel: it reads field headers up to the recorded
 * end, keeps the string field and skips all the others.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class StringParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeaderEnd(parcel);
        String string = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Field id 15 carries the string; all others are skipped.
            if ((char) readInt != 15) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                string = ParcelReader.readString(parcel, readInt);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new StringParcel(string);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringParcel[size];
    }
}
