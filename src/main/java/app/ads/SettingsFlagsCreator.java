/*
 * Rebuilds SettingsFlags from a parcel written as a headered object with numbered fields.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

import safeparcel.ParcelReader;

public final class SettingsFlagsCreator implements Parcelable.Creator<SettingsFlags> {
    @Override
    public final SettingsFlags createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        boolean enabled = false;
        List<String> tags = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field number is the header's low 16 bits, taken by the char cast. Field 2 is the
            // enabled flag and field 3 the tag list. Other numbers are skipped, and fields that
            // are absent stay false or null.
            switch ((char) header) {
                case 2:
                    enabled = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    tags = ParcelReader.readStringList(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object's end position.
        ParcelReader.ensureAtEnd(parcel, end);
        return new SettingsFlags(enabled, tags);
    }

    @Override
    public final SettingsFlags[] newArray(int size) {
        return new SettingsFlags[size];
    }
}
