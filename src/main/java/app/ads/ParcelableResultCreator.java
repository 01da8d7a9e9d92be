/*
 * Rebuilds a ParcelableResult from a field-tagged parcel: field 1 is an int code, field 2 a byte
 * array, field 3 int flags, and any other field is skipped.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class ParcelableResultCreator implements Parcelable.Creator<ParcelableResult> {
    @Override
    public final ParcelableResult createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Absent fields leave code and flags at 0 and payload null.
        int code = 0;
        byte[] payload = null;
        int flags = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the header's low 16 bits, which are the field id, and drops the size
            // held above them.
            switch ((char) header) {
                case 1:
                    code = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    payload = ParcelReader.readByteArray(parcel, header);
                    break;
                case 3:
                    flags = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The values go to the constructor in field-id order.
        return new ParcelableResult(code, payload, flags);
    }

    @Override
    public final ParcelableResult[] newArray(int size) {
        return new ParcelableResult[size];
    }
}
