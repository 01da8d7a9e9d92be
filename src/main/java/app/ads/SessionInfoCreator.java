/*
 * Parcelable creator that rebuilds SessionInfo objects from a Parcel and allocates SessionInfo
 * arrays of the requested size.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class SessionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) { return new SessionInfo(parcel); }
    @Override
    public final Object[] newArray(int size) { return new SessionInfo[size]; }
}
