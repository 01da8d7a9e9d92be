/*
 * Rebuilds a BundleParcel from its parcel form by reading tagged fields up to the end the object
 * header gives: field 1 is the key string and field 2 the extras bundle.
 */
package app.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class BundleParcelCreator implements Parcelable.Creator<BundleParcel> {
    @Override
    public final BundleParcel createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String key = null;
        Bundle extras = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header are the field id; unknown ids are skipped, and a field
            // never seen stays null.
            switch ((char) header) {
                case 1:
                    key = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    extras = ParcelReader.readBundle(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new BundleParcel(key, extras);
    }

    @Override
    public final BundleParcel[] newArray(int size) {
        return new BundleParcel[size];
    }
}
