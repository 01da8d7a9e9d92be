/*
 * Reads a TelemetryConfig back from a parcel that TelemetryConfigCreator's counterpart,
 * writeToParcel, produced. It matches each field id to a constructor argument and ignores ids it
 * does not know.
 */
package app.account.service;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class TelemetryConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        VersionRange policy = null;
        int[] featureIds = null;
        int[] excludedIds = null;
        boolean allowBackground = false;
        boolean allowForeground = false;
        int sequenceNumber = 0;
        // Loops until the end offset from the object header. The char cast keeps the low 16 bits
        // of each header as the field id, so the order of fields does not matter.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    policy = ParcelReader.readParcelable(parcel, header, VersionRange.CREATOR);
                    break;
                case 2:
                    allowBackground = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    allowForeground = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    // Fields 4 and 6 are present only if their arrays were non-null when written.
                    // Otherwise they stay null here.
                    featureIds = ParcelReader.readIntArray(parcel, header);
                    break;
                case 5:
                    sequenceNumber = ParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    excludedIds = ParcelReader.readIntArray(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped using their header's size, so the read carries on.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Confirms the read position matches the end offset before the object is built.
        ParcelReader.ensureAtEnd(parcel, end);
        // Any field missing from the parcel keeps its default of null, false or 0.
        return new TelemetryConfig(policy, allowBackground, allowForeground, featureIds, sequenceNumber, excludedIds);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TelemetryConfig[size];
    }
}
