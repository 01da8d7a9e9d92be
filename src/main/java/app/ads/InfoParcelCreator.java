/*
 * Rebuilds an InfoParcel from the layout its writeToParcel produces. Fields are read in any order,
 * by the id in each header, until the object's end. Any field that is absent keeps its default: no
 * descriptor, false flags and a zero timestamp.
 */
package app.ads;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class InfoParcelCreator implements Parcelable.Creator<InfoParcel> {
    @Override
    public final InfoParcel createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        ParcelFileDescriptor descriptor = null;
        boolean enabled = false;
        boolean full = false;
        long timestamp = 0L;
        boolean expired = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast to char keeps the low 16 bits of the header, which is the field id. Ids 2
            // to 6 match those that writeToParcel writes, and a field with any other id is
            // skipped, so it does not stop the read.
            switch ((char) header) {
                case 2:
                    descriptor = ParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    break;
                case 3:
                    enabled = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    full = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    timestamp = ParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    expired = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new InfoParcel(descriptor, enabled, full, timestamp, expired);
    }

    @Override
    public final InfoParcel[] newArray(int size) {
        return new InfoParcel[size];
    }
}
