/*
 * Rebuilds a StringPair from a field-tagged parcel, reading field headers until the end position
 * returned by readHeader. Field 1 becomes defaultLabel, field 2 becomes language, and any other
 * field is skipped.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class StringPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        String language = null, defaultLabel = null;
        final int topStart = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < topStart) {
            final int size = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id, so 0x00100002 gives 2. The full
            // header is still passed on to the read and skip calls.
            switch ((char) size) {
                case 0x01:
                    defaultLabel = ParcelReader.readString(parcel, size);
                    break;
                case 0x02:
                    language = ParcelReader.readString(parcel, size);
                    break;
                default:
                    ParcelReader.skipUnknown(parcel, size);
            }
        }
        ParcelReader.finishHeader(parcel, topStart);
        // A field absent from the parcel leaves its string null.
        return new StringPair(defaultLabel, language);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new StringPair[size];
    }
}
