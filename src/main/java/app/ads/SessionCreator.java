/*
 * Parcelable creator that builds each TextEntry with its Parcel constructor and makes TextEntry
 * arrays of the requested size.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class SessionCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel in) {
        return new TextEntry(in);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new TextEntry[size];
    }
}
