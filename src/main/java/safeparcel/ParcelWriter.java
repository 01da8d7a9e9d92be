/*
 * Every write method here either records a null value or brackets the value's own Parcel encoding
 * between beginObjectHeader and finishObjectHeader. The begin call writes the long-form header
 * with a zero size placeholder and returns where the payload starts. The finish call later seeks
 * back to that placeholder, stores the payload length and returns to the end. Callers must keep
 * each start and finish fields in the reverse order they began them, so the object header opened
 * first is closed after all its fields. The aliases all reduce to these two calls or to the typed
 * writers.
 */
package safeparcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes the safe-parcel format: an object header (field 20293 with its size), then fields, each a header int
 * (size << 16 | id, or id | 0xffff0000 followed by the size) and its payload. ParcelReader reads it back.
 */
public final class ParcelWriter {

    /** Starts a field of not yet known size (the object header is field 20293); returns where its payload starts. */
    public static int beginObjectHeader(Parcel parcel, int id) {
        // The long form is needed because the size is unknown until the payload is written; the
        // zero that follows is the slot finishObjectHeader overwrites.
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        // The returned payload start is the only handle finishObjectHeader needs.
        return parcel.dataPosition();
    }

    /** Writes the size of the field begun at start. */
    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The size slot sits in the four bytes just before start. For a header written at 0, start
        // is 8; a 12-byte payload ends at 20, so 12 is stored at 4 and the position goes back to
        // 20.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    private static void writeNullField(Parcel parcel, int id, boolean writeNull) {
        // With writeNull, the bare id is a header of size zero, so the field is present but empty;
        // without it, the field is left out of the parcel entirely.
        if (writeNull) {
            parcel.writeInt(id);
        }
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            writeNullField(parcel, id, writeNull);
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeString(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value, boolean writeNull) {
        if (value == null) {
            writeNullField(parcel, id, writeNull);
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeBundle(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value, boolean writeNull) {
        if (value == null) {
            writeNullField(parcel, id, writeNull);
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeByteArray(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeStringArray(Parcel parcel, int id, String[] value, boolean writeNull) {
        if (value == null) {
            writeNullField(parcel, id, writeNull);
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeStringArray(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeStringList(Parcel parcel, int id, List<String> value, boolean writeNull) {
        if (value == null) {
            writeNullField(parcel, id, writeNull);
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeStringList(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder value, boolean writeNull) {
        if (value == null) {
            writeNullField(parcel, id, writeNull);
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeStrongBinder(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            writeNullField(parcel, id, writeNull);
            return;
        }
        int start = beginObjectHeader(parcel, id);
        // The value writes itself with the caller's flags inside the field, so the stored size
        // covers whatever its writeToParcel emits, including nested headers.
        value.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, start);
    }

    /** A count, then each item as 0 (null) or its size and its parcel; Parcel.createTypedArray reads it back. */
    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] value, int flags, boolean writeNull) {
        if (value == null) {
            writeNullField(parcel, id, writeNull);
            return;
        }
        int start = beginObjectHeader(parcel, id);
        // The count is written even for an empty array, which gives a field with a four-byte
        // payload.
        parcel.writeInt(value.length);
        for (T item : value) {
            if (item == null) {
                parcel.writeInt(0);
            } else {
                int sizeAt = parcel.dataPosition();
                // This nonzero placeholder is replaced below by the byte length of the item's
                // parcel, measured from just after this int.
                parcel.writeInt(1);
                int itemStart = parcel.dataPosition();
                item.writeToParcel(parcel, flags);
                int itemEnd = parcel.dataPosition();
                parcel.setDataPosition(sizeAt);
                parcel.writeInt(itemEnd - itemStart);
                // Returning to itemEnd places the next item after this one rather than over the
                // size just patched.
                parcel.setDataPosition(itemEnd);
            }
        }
        finishObjectHeader(parcel, start);
    }

    // The same, under the names other callers use.
    public static int beginHeader(Parcel parcel, int id) {
        return beginObjectHeader(parcel, id);
    }

    public static int begin(Parcel parcel, int id) {
        return beginObjectHeader(parcel, id);
    }

    public static void finishHeader(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    public static void endHeader(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    public static void endObjectHeader(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    public static void end(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    public static void writeStringField(Parcel parcel, int id, String value, boolean writeNull) {
        writeString(parcel, id, value, writeNull);
    }

    public static void writeParcelableField(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        writeParcelable(parcel, id, value, flags, writeNull);
    }

    public static void writeBytes(Parcel parcel, int id, byte[] value, boolean writeNull) {
        writeByteArray(parcel, id, value, writeNull);
    }
}
