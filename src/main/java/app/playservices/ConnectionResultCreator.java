/*
 * Rebuilds a ConnectionResult field by field: ints for ids 1 and 2, a PendingIntent for id 3, and
 * a string for id 4. Reading stops at the end position that validateObjectHeader returns.
 */
package app.playservices;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class ConnectionResultCreator implements Parcelable.Creator<ConnectionResult> {
    @Override
    public final ConnectionResult createFromParcel(Parcel parcel) {
        // ensureAtEnd below compares the final read position with this end.
        int end = ParcelReader.validateObjectHeader(parcel);
        int version = 0;
        int errorCode = 0;
        PendingIntent pendingIntent = null;
        String errorMessage = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    errorCode = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    // The nested object is rebuilt through PendingIntent.CREATOR; if field 3 never
                    // appears, pendingIntent stays null.
                    pendingIntent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 4:
                    errorMessage = ParcelReader.readString(parcel, header);
                    break;
                default:
                    // Unlisted ids are skipped, not rejected, so the loop moves past them and goes
                    // on to the next header.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionResult(version, errorCode, pendingIntent, errorMessage);
    }

    @Override
    public final ConnectionResult[] newArray(int size) {
        return new ConnectionResult[size];
    }
}
