/*
 * Reads a VersionInfo from a parcel field by field up to the end position given by the object
 * header. It keeps the major, minor and patch numbers by field id, skips other fields, then builds
 * the object.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class VersionInfoCreator implements Parcelable.Creator<VersionInfo> {
    @Override
    public final VersionInfo createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel leaves its number at 0.
        int major = 0;
        int minor = 0;
        int patch = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the low 16 bits of the header, which pick the field; the full header
            // goes on to the readers.
            switch ((char) header) {
                case 1:
                    major = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    minor = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    patch = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are stepped over, so a parcel with extra fields still reads.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new VersionInfo(major, minor, patch);
    }

    @Override
    public final VersionInfo[] newArray(int size) {
        return new VersionInfo[size];
    }
}
