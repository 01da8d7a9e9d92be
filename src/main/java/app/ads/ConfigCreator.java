/*
 * Parcelable creator that rebuilds an AppEventParcel from a header-delimited parcel. It reads a
 * string, a long, a nested AdParcelable and a Bundle by field id, and skips any other id.
 */
package app.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class ConfigCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new AppEventParcel[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.readHeader(parcel);
        String text = null;
        AdParcelable adParcelable = null;
        Bundle bundle = null;
        long longValue = 0;
        // Reads field by field until the end position returned by readHeader. A field absent from
        // the parcel keeps its null or 0 default, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id, so header 0x00080002 selects
            // field 2. The full header is still passed to the reader.
            switch ((char) readHeader) {
                case 1: {
                    text = ParcelReader.readString(parcel, readHeader);
                    break;
                }
                case 2: {
                    longValue = ParcelReader.readLong(parcel, readHeader);
                    break;
                }
                case 3: {
                    adParcelable = ParcelReader.readParcelable(parcel, readHeader, AdParcelable.CREATOR);
                    break;
                }
                case 4: {
                    bundle = ParcelReader.readBundle(parcel, readHeader);
                    break;
                }
                default: {
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
                }
            }
        }
        ParcelReader.finishHeader(parcel, validateObjectHeader);
        return new AppEventParcel(text, longValue, adParcelable, bundle);
    }
}
