/*
 * Parcelable creator that rebuilds ParcelableItems through its Parcel constructor and allocates
 * typed ParcelableItems arrays.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ObjectCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelableItems(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableItems[i];
    }
}
