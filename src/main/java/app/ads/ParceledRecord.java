/*
 * Serializes its three values inside one object header so that SimpleParcelCreator can read them
 * back by field id.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

// A parcelable that carries an int and two strings (fields 1 to 3); read back by SimpleParcelCreator.
public final class ParceledRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParceledRecord> CREATOR = new SimpleParcelCreator();
    public final int intValue;
    public final String firstString;
    public final String secondString;

    public ParceledRecord(int intValue, String firstString, String secondString) {
        this.intValue = intValue;
        this.firstString = firstString;
        this.secondString = secondString;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start is handed to finishObjectHeader, so every field must be written
        // between the two calls.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field header: field id 1, size 4 bytes.
        parcel.writeInt(262145);
        parcel.writeInt(this.intValue);
        // The strings go through ParcelWriter with ids 2 and 3, which the reader must use for
        // them.
        ParcelWriter.writeString(parcel, 2, this.firstString, false);
        ParcelWriter.writeString(parcel, 3, this.secondString, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
