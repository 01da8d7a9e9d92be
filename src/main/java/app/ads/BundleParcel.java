/*
 * Writes a string key and a Bundle into a Parcel in the safe-parcel layout, with field 1 holding
 * the key and field 2 the extras, both inside one object header.
 */
package app.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcel extends safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<BundleParcel> CREATOR = new BundleParcelCreator();
    public final String key;
    public final Bundle extras;

    public BundleParcel(String key, Bundle extras) {
        this.key = key;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The start position returned here must be handed back to finishObjectHeader.
        int startPos = safeparcel.ParcelWriter.beginObjectHeader(dest, 20293);
        safeparcel.ParcelWriter.writeString(dest, 1, this.key, false);
        safeparcel.ParcelWriter.writeBundle(dest, 2, this.extras, false);
        safeparcel.ParcelWriter.finishObjectHeader(dest, startPos);
    }
}
