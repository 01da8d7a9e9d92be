/*
 * Parcelable creator that rebuilds StringPair2 instances from a Parcel and allocates StringPair2
 * arrays of the requested length.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator5 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new StringPair2(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new StringPair2[i];
    }
}
