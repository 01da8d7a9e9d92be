/*
 * Holds two strings and writes them into a Parcel as numbered fields; the static CREATOR is the
 * Parcelable hook for reading one back.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

// A parcelable that carries two strings (fields 1 and 2); read back by ParcelCreator2.
public final class StringPairParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringPairParcel> CREATOR = new ParcelCreator2();
    public final String first;
    public final String second;

    public StringPairParcel(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Both field writes sit between the header opened here and finishObjectHeader, which takes
        // the start position this call returns.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.first, false);
        ParcelWriter.writeString(parcel, 2, this.second, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
