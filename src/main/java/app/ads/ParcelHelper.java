/*
 * Encodes binder-call arguments: a parcelable as a 0 or 1 presence int followed by its own fields,
 * and an interface as its binder or a null binder. readParcelable undoes writeParcelable, so a
 * writer and a reader must use these forms in the same order. Most methods are aliases that
 * forward to these few.
 */
package app.ads;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes and reads the arguments and results of binder calls: a parcelable as a presence int and its parcel,
 * an interface as its binder.
 */
public final class ParcelHelper {
    public static final ClassLoader classLoader = ParcelHelper.class.getClassLoader();
    /**
     * Must stay below classLoader because a static field may not read another one declared later;
     * both fields then hold the same loader.
     */
    public static final ClassLoader CLASS_LOADER = classLoader;

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            // Presence 0 alone marks null, and readParcelable then returns null without calling
            // the creator.
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /** A parcelable returned from a call, written with PARCELABLE_WRITE_RETURN_VALUE. */
    public static void writeReturnParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The flag tells the parcelable that it is being written as a call's result.
            value.writeToParcel(parcel, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
    }

    public static void writeInterface(Parcel parcel, IInterface value) {
        // A null interface writes a null binder, which the remote side reads back as null.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // Reads the presence int first; any nonzero value leads to the creator reading the object
        // from the current position.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    // The same, under the names other callers use.
    public static void writeParcelable(Parcel parcel, IInterface value) {
        // The overloads on Parcelable and IInterface are chosen by the argument's static type, so
        // a bare null argument does not compile against both.
        writeInterface(parcel, value);
    }

    public static <T extends Parcelable> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
        return readParcelable(parcel, creator);
    }

    public static <T extends Parcelable> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        return readParcelable(parcel, creator);
    }

    public static <T extends Parcelable> T readFrom(Parcel parcel, Parcelable.Creator<T> creator) {
        return readParcelable(parcel, creator);
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return readParcelable(parcel, creator);
    }

    public static <T extends Parcelable> T createTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        return readParcelable(parcel, creator);
    }

    public static void writeTyped(Parcel parcel, Parcelable value) {
        writeParcelable(parcel, value);
    }

    public static void writeBundle(Parcel parcel, Parcelable value) {
        writeParcelable(parcel, value);
    }

    public static void write(Parcel parcel, Parcelable value) {
        writeParcelable(parcel, value);
    }

    public static void write(Parcel parcel, IInterface value) {
        writeInterface(parcel, value);
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        writeInterface(parcel, value);
    }

    public static void writeWrapper(Parcel parcel, IInterface value) {
        writeInterface(parcel, value);
    }

    public static void writeObject(Parcel parcel, IInterface value) {
        writeInterface(parcel, value);
    }

    public static void writeCallback(Parcel parcel, IInterface value) {
        writeInterface(parcel, value);
    }

    public static void writeBinder(Parcel parcel, IInterface value) {
        writeInterface(parcel, value);
    }

    public static void writeValue(Parcel parcel, IInterface value) {
        writeInterface(parcel, value);
    }
}
