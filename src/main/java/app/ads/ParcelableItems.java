/*
 * Immutable-size sequence of ParcelableItem values that can cross process boundaries as a Parcel.
 * The Parcel constructor and writeToParcel must stay in step: a count first, then each item in
 * order. Equality compares the arrays element by element, and the hash is computed once and
 * cached.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelableItems implements Parcelable {

    /**
     * Shared instance with zero items.
     */
    public static final ParcelableItems EMPTY = new ParcelableItems();

    public final int size;
    public final ParcelableItem[] items;

    // lazily initialized hash code
    public int cachedHash;

    /**
     * Keeps the passed array itself, so later changes the caller makes to it show through here.
     */
    public ParcelableItems(ParcelableItem... adItems) {
        this.items = adItems;
        this.size = adItems.length;
    }

    public ParcelableItems(Parcel in) {
        size = in.readInt();
        items = new ParcelableItem[size];
        for (int i = 0; i < size; i++) {
            items[i] = in.readParcelable(ParcelableItem.class.getClassLoader());
        }
    }

    /**
     * Matches by reference, not equals, returning the first position or -1; an equal but distinct
     * item is not found.
     */
    public final int indexOf(ParcelableItem protoExtensionItem) {
        for (int i = 0; i < size; i++) {
            if (items[i] == protoExtensionItem) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ParcelableItems other = (ParcelableItems) obj;
        return size == other.size && Arrays.equals(items, other.items);
    }

    @Override
    public final int hashCode() {
        int result = cachedHash;
        // A real hash of 0 looks unset and is recomputed on every call, which is harmless but not
        // cached.
        if (result == 0) {
            result = Arrays.hashCode(items);
            cachedHash = result;
        }
        return result;
    }

    // Parcelable implementation.

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(size);
        for (int i = 0; i < size; i++) {
            dest.writeParcelable(items[i], 0);
        }
    }

    /**
     * The static field Android looks up by the name CREATOR when unparceling this type.
     */
    public static final Parcelable.Creator<ParcelableItems> CREATOR = new ObjectCreator();
}
