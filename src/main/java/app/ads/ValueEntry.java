/*
 * A metadata entry of a key and a value, made from the two strings or read back from a parcel.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

// A comment entry: a key and its value.
public final class ValueEntry extends MetadataEntry {
    public static final Parcelable.Creator CREATOR = new ValueEntryCreator();

    public ValueEntry(String key, String value) {
        super(StringDecoder.decode(""), key, value);
    }

    public ValueEntry(Parcel in) {
        // Java evaluates arguments left to right, so the key is read from the parcel before the
        // value.
        super(StringDecoder.decode(""), in.readString(), in.readString());
    }
}
