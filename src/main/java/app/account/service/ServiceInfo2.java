/*
 * Parcelable holder of extras, features, a version code and a TelemetryConfig. It is written in a
 * tagged-field format with field ids 1 to 4 and created from parcels by ServiceRequestCreator.
 */
package app.account.service;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import app.playservices.Feature;
import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

public final class ServiceInfo2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ServiceInfo2> CREATOR = new ServiceRequestCreator();
    public Bundle extras;
    public Feature[] features;
    public int versionCode;
    public TelemetryConfig connectionResult;

    public ServiceInfo2() {
    }

    public ServiceInfo2(Bundle bundle, Feature[] featuresArr, int version, TelemetryConfig connectionResult) {
        this.extras = bundle;
        this.features = featuresArr;
        this.versionCode = version;
        this.connectionResult = connectionResult;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position is passed to finishObjectHeader, which closes the object after all
        // fields are written.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 1, this.extras, false);
        ParcelWriter.writeTypedArray(parcel, 2, this.features, i, false);
        // Writes field 3's header by hand: 262147 is (4 << 16) | 3, so its low 16 bits give field
        // id 3, the part a char cast reads as the id.
        parcel.writeInt(262147);
        parcel.writeInt(this.versionCode);
        ParcelWriter.writeParcelable(parcel, 4, this.connectionResult, i, false);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
