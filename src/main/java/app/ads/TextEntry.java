package app.ads;

import android.os.Parcel;

// A text information entry: a key and its text.
public final class TextEntry extends MetadataEntry {

    public TextEntry(String key, String value) {
        super(StringDecoder.decode(""), key, value);
    }

    public TextEntry(Parcel in) {
        super(StringDecoder.decode(""), in.readString(), in.readString());
    }
}
