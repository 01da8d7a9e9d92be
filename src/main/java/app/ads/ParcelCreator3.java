/*
 * Parcelable creator for IntArrayInfo: builds instances from a Parcel and allocates arrays of the
 * requested size.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator3 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        return new IntArrayInfo(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntArrayInfo[size];
    }
}
