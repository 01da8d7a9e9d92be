/*
 * Reads a VersionRange from a parcel in a tagged-field format. Each field starts with a header int
 * whose low 16 bits, taken by the char cast, give the field id, and fields may arrive in any
 * order. Unknown ids are skipped rather than rejected.
 */
package app.account.service;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.ParcelReader;

public final class ResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the end position of the object, where the loop stops.
        int end = ParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults of 0 and false.
        int name = 0, uid = 0, canBind = 0;
        boolean enabled = false, native_ = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    name = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    enabled = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    native_ = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    canBind = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    uid = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object's end.
        ParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow field ids 1, 2, 3, 4 and 5 in order.
        return new VersionRange(name, enabled, native_, canBind, uid);
    }

    @Override
    public final Object[] newArray(int i) {
        return new VersionRange[i];
    }
}
