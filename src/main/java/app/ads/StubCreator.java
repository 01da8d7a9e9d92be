/*
 * Parcelable.Creator that rebuilds ParcelableHolder objects from a Parcel and makes typed arrays
 * of them.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class StubCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The second constructor argument is passed as null.
        return new ParcelableHolder(parcel, null);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableHolder[i];
    }
}
