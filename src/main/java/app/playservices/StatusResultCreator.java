/*
 * Rebuilds a StatusResult from a boolean (field 1), a string (field 2) and an int (field 3). It
 * loops over field headers until the end position and passes the values on in that order.
 */
package app.playservices;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class StatusResultCreator implements Parcelable.Creator<StatusResult> {
    @Override
    public final StatusResult createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        boolean success = false;
        String errorMessage = null;
        int statusCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // (char) keeps the header's low 16 bits; for example, 0x00040003 gives id 3.
            switch ((char) header) {
                case 1:
                    success = ParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    errorMessage = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    statusCode = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Missing fields arrive here as false, null or 0.
        return new StatusResult(success, errorMessage, statusCode);
    }

    @Override
    public final StatusResult[] newArray(int size) {
        return new StatusResult[size];
    }
}
