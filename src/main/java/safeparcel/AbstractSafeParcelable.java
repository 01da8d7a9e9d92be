package safeparcel;

import android.os.Parcelable;

/** Base of the parcelables written in the safe-parcel format (ParcelWriter) and read back by their creators (ParcelReader). */
public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
