/*
 * Rebuilds a PackageCheckRequest from five fields: a string (1), three booleans (2, 3 and 5) and a
 * binder (4). They are read in whatever order the parcel holds them, up to the end position.
 * ensureAtEnd then checks that the read stopped exactly there.
 */
package app.playservices;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class RequestCreator implements Parcelable.Creator<PackageCheckRequest> {
    @Override
    public final PackageCheckRequest createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String packageName = null;
        boolean allowTestKeys = false;
        boolean allowFallback = false;
        IBinder context = null;
        boolean allowRelaxed = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The (char) cast keeps the header's low 16 bits, so 0x00040005 picks case 5.
            switch ((char) header) {
                case 1:
                    packageName = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    allowTestKeys = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    allowFallback = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    context = ParcelReader.readBinder(parcel, header);
                    break;
                case 5:
                    allowRelaxed = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Any other id is skipped; if the same id appears twice, the later value
                    // replaces the earlier one.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Fields absent from the parcel reach the constructor as null or false.
        return new PackageCheckRequest(packageName, allowTestKeys, allowFallback, context, allowRelaxed);
    }

    @Override
    public final PackageCheckRequest[] newArray(int size) {
        return new PackageCheckRequest[size];
    }
}
