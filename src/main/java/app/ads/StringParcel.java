/*
 * Holds one string and writes it into a Parcel inside an object header; the static CREATOR is the
 * Parcelable hook for reading it back.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

// A parcelable that carries one string (field 15); read back by StringParcelCreator.
public final class StringParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringParcel> CREATOR = new StringParcelCreator();
    public final String value;

    public StringParcel(String value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // The only field is written under number 15 rather than 1.
        ParcelWriter.writeString(parcel, 15, this.value, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
