/*
 * Rebuilds a Feature from its parcel fields: a string name (1), an int (2) and a long (3). The ids
 * are accepted in any order, other ids are skipped, and absent fields leave null or 0.
 */
package app.playservices;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class FeatureCreator implements Parcelable.Creator<Feature> {
    @Override
    public final Feature createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String name = null;
        int legacyVersion = 0;
        long version = 0L;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the id; for example,
            // 0x00080003 gives id 3.
            switch ((char) header) {
                case 1:
                    name = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    legacyVersion = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    version = ParcelReader.readLong(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new Feature(name, legacyVersion, version);
    }

    @Override
    public final Feature[] newArray(int size) {
        return new Feature[size];
    }
}
