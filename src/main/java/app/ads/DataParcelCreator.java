/*
 * Rebuilds a ParcelableInfo from a safeparcel-formatted Parcel. The header read gives the position
 * where the object's fields end. The loop then dispatches on each field's id to fill major, minor,
 * package name, signature and build number, and skips unknown ids. Fields that are absent keep 0
 * or null.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class DataParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value serves as the end bound of the field loop, not as a start.
        int startPos = ParcelReader.readHeader(parcel);
        int buildNumber= 0;
        int major = 0;
        int minor = 0;
        String packageName = null;
        String signature = null;

        while (parcel.dataPosition() < startPos) {
            int header = parcel.readInt();
            // The cast to char keeps the low 16 bits of the header as the field id; for example, a
            // header of 0x00080003 gives id 3.
            int fieldId = (char) header;
            switch (fieldId) {
                case 1:
                    major = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    minor = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    packageName = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    signature = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    buildNumber = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Skipping unknown fields keeps the read position on field boundaries, so
                    // fields written by newer code do not break parsing.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, startPos);
        // The argument order differs from the field ids: buildNumber, read from field 5, is passed
        // third.
        return new ParcelableInfo(major, minor, buildNumber, packageName, signature);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableInfo[size];
    }
}
