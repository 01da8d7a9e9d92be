/*
 * Rebuilds LabeledData objects from a Parcel through its Parcel constructor and allocates
 * LabeledData arrays of the requested size.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class DataCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new LabeledData(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LabeledData[size];
    }
}
