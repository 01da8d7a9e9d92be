/*
 * Rebuilds a ServiceInfo2 from a parcel in the header-delimited field format. Each field's header
 * picks whether it fills the extras, the features, the code or the telemetry config.
 */
package app.account.service;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.playservices.Feature;
import safeparcel.ParcelReader;

public final class ServiceRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        Bundle extras = null;
        Feature[] features = null;
        TelemetryConfig telemetryConfig = null;
        int code = 0;
        // Reads fields until the end offset given by the object header. The char cast keeps the
        // low 16 bits of each header as the field id, so fields can arrive in any order, and any
        // field that is absent keeps its null or 0 default.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    extras = ParcelReader.readBundle(parcel, header);
                    break;
                case 2:
                    features = ParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 3:
                    code = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    telemetryConfig = ParcelReader.readParcelable(parcel, header, TelemetryConfig.CREATOR);
                    break;
                default:
                    // Ids other than 1 to 4 are stepped over using their header, rather than
                    // failing the read.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ServiceInfo2(extras, features, code, telemetryConfig);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ServiceInfo2[size];
    }
}
