/*
 * Rebuilds an AdParcelable from a safe-parcel stream. readHeader gives the end position, then each
 * field header is read and dispatched on its id to fields 1 to 5. Fields that are absent keep
 * their defaults: code 0 and the rest null. Unknown ids are skipped. The cause (field 4) is read
 * with the same CREATOR, so a chain of nested errors is read recursively.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class AdParcelableCreator implements Parcelable.Creator<AdParcelable> {
    @Override
    public final AdParcelable[] newArray(int size) {
        return new AdParcelable[size];
    }

    @Override
    public final AdParcelable createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int code = 0;
        String message = null;
        String domain = null;
        AdParcelable cause = null;
        IBinder binder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id. For
            // example, 262145 (0x40001) gives id 1, with size 4 in the upper bits.
            switch ((char) header) {
                case 1:
                    code = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    message = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    domain = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    cause = ParcelReader.readParcelable(parcel, header, AdParcelable.CREATOR);
                    break;
                case 5:
                    binder = ParcelReader.readBinder(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknown(parcel, header);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new AdParcelable(code, message, domain, cause, binder);
    }
}
