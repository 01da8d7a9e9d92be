/*
 * Holds a group of track formats as the given array, not copied, with its count fixed at
 * construction; written to a parcel, only that count goes out.
 */
package app.ads;

import android.os.Parcel;

public final class TrackGroup implements ParcelableItem {
    public final int length;
    public final Format[] tracks;

    public TrackGroup(Format... tracks) {
        this.tracks = tracks;
        this.length = tracks.length;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(length);
    }
}
