/*
 * Rebuilds TitleInfo objects from a Parcel through their Parcel constructor, and makes typed
 * arrays of them.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class TitleInfoCreator implements Parcelable.Creator<TitleInfo> {
    @Override
    public final TitleInfo createFromParcel(Parcel in) {
        return new TitleInfo(in);
    }

    @Override
    public final TitleInfo[] newArray(int size) {
        return new TitleInfo[size];
    }
}
