package app.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class AppEventParcel extends app.parcel.SafeParcelBase {
    public static final Parcelable.Creator<AppEventParcel> CREATOR = new AppEventParcelCreator();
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
        int headerStart = app.parcel.ParcelWriter.beginHeader(dest, 20293);
        app.parcel.ParcelWriter.writeString(dest, 1, this.name, false);
        long j = this.timestamp;
        dest.writeInt(524290);
        dest.writeLong(j);
        app.parcel.ParcelWriter.writeParcelable(dest, 3, this.payload, flags, false);
        app.parcel.ParcelWriter.writeBundle(dest, 4, this.extras, false);
        app.parcel.ParcelWriter.finishHeader(dest, headerStart);
    }
}
