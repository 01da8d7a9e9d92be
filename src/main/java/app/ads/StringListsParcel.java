/*
 * Holds a name and two string arrays and writes them into a Parcel as numbered fields; the static
 * CREATOR is the Parcelable hook that rebuilds an instance from a Parcel.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

// A parcelable that carries a name and two string arrays (fields 1 to 3); read back by StringListsParcelCreator.
public final class StringListsParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringListsParcel> CREATOR = new StringListsParcelCreator();
    public final String name;
    public final String[] firstArray;
    public final String[] secondArray;

    public StringListsParcel(String name, String[] firstArray, String[] secondArray) {
        this.name = name;
        this.firstArray = firstArray;
        this.secondArray = secondArray;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position returned here is what finishObjectHeader needs to close the object,
        // so every field write has to come between these two calls.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name, false);
        ParcelWriter.writeStringArray(parcel, 2, this.firstArray, false);
        ParcelWriter.writeStringArray(parcel, 3, this.secondArray, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
