/*
 * Two strings written to and read from a parcel in the order first then second, compared by both
 * values and printed with decoded labels.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import hashing.HashCodes;
import text.Strings;

/**
 * A parcelable pair of strings.
 */
public final class StringPair2 implements ParcelableItem {
    /**
     * Reads the strings in the order writeToParcel writes them; changing one order without the
     * other would swap the fields.
     */
    public StringPair2(final Parcel in) {
        first = in.readString();
        second = in.readString();
    }

    public StringPair2(String first, String second) {
        this.first = first;
        this.second = second;
    }


    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && StringPair2.class == obj.getClass()) {
            StringPair2 other = (StringPair2) obj;
            return (first.equals(other.first) && second.equals(other.second));
        }
        return false;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // Passes first, 527 and 31 to HashCodes.accumulate and adds second's hash code; second
        // must be non-null.
        int result = HashCodes.accumulate(first, 527, 31);
        return second.hashCode() + result;
    }

    @Override
    public final String toString() {
        return Strings.decode("") + first + Strings.decode("") + second;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(first);
        dest.writeString(second);
    }

    public final String first;

    public final String second;

    public static final Parcelable.Creator<StringPair2> CREATOR = new ParcelCreator5();
}
