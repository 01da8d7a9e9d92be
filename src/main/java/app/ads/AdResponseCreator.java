/*
 * Rebuilds an AdResponse from a Parcel in the safe-parcel layout. The object header gives the end
 * position, and field headers are read until that end: field 2 becomes an AdRequestParcel and
 * field 3 a string. Any other field id is skipped, and a field absent from the parcel stays null.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class AdResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        AdRequestParcel adRequestParcel = null;
        int validateObjectHeader = ParcelReader.readHeader(parcel);
        String str = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // The cast to char keeps the low 16 bits of the field header as the field id.
            switch ((char) readHeader) {
                case 2:
                    adRequestParcel = ParcelReader.readParcelable(parcel, readHeader, AdRequestParcel.CREATOR);
                    break;
                case 3:
                    str = ParcelReader.readString(parcel, readHeader);
                    break;
                default:
                    ParcelReader.skipField(parcel, readHeader);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, validateObjectHeader);
        return new AdResponse(adRequestParcel, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AdResponse[i];
    }
}
