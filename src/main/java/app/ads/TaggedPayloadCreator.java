/*
 * Rebuilds TaggedPayload objects from a Parcel through their Parcel constructor, and makes typed
 * arrays of them for Parcelable.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class TaggedPayloadCreator implements Parcelable.Creator<TaggedPayload> {
    @Override
    public final TaggedPayload createFromParcel(Parcel in) {
        return new TaggedPayload(in);
    }

    @Override
    public final TaggedPayload[] newArray(int size) {
        return new TaggedPayload[size];
    }
}
