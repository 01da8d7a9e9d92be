/*
 * Parcelable creator that rebuilds ValueEntry objects through ValueEntry's Parcel constructor and
 * allocates ValueEntry arrays.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ValueEntryCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ValueEntry[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ValueEntry(parcel);
    }
}
