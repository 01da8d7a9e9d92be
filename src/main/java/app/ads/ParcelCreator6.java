/*
 * Rebuilds ProtectionData objects from a Parcel and creates typed arrays of them for the Android
 * Parcelable machinery.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator6 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ProtectionData(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ProtectionData[size];
    }
}
