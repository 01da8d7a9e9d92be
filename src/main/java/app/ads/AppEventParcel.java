/*
 * Holds a named, timestamped app event with an optional AdParcelable payload and a Bundle of
 * extras, and writes it into a Parcel through the safeparcel writer helpers. CREATOR supplies the
 * Parcelable.Creator that reads it back.
 */
package app.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class AppEventParcel extends safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<AppEventParcel> CREATOR = new ConfigCreator();
    public final Bundle extras;
    public final String name;
    public AdParcelable payload;
    public long timestamp;

    public AppEventParcel(String str, long j, AdParcelable payload, Bundle bundle) {
        this.name = str;
        this.timestamp = j;
        this.payload = payload;
        this.extras = bundle;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // beginHeader returns the position that finishHeader needs at the end, so the two calls
        // must bracket every field write.
        int headerStart = safeparcel.ParcelWriter.beginHeader(dest, 20293);
        safeparcel.ParcelWriter.writeString(dest, 1, this.name, false);
        long j = this.timestamp;
        // The timestamp does not go through a ParcelWriter helper: a raw int is written first,
        // then the long itself.
        dest.writeInt(524290);
        dest.writeLong(j);
        safeparcel.ParcelWriter.writeParcelable(dest, 3, this.payload, flags, false);
        safeparcel.ParcelWriter.writeBundle(dest, 4, this.extras, false);
        safeparcel.ParcelWriter.finishHeader(dest, headerStart);
    }
}
