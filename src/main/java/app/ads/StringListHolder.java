/*
 * Parcelable value holding two immutable string lists, each paired with an int count, plus an
 * enabled flag and an int of flags. The Parcel constructor and writeToParcel share one field
 * order, and equals and hashCode cover all six fields.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StringListHolder implements Parcelable {
    public static final Parcelable.Creator<StringListHolder> CREATOR;
    public final ImmutableList<String> firstList;
    public final int firstCount;
    public final ImmutableList<String> secondList;
    public final int secondCount;
    public final boolean enabled;
    public final int flags;

    static {
        final IndexedListIterator<Object> emptyIterator = ImmutableList.EMPTY_ITERATOR;
        ImmutableList<Object> copyOf = ImmutableArray.EMPTY;
        CREATOR = new ItemCreator();
    }

    public StringListHolder(final ImmutableList<String> firstList, final int firstCount, final ImmutableList<String> secondList, final int secondCount, final boolean enabled, final int flags) {
        this.firstList = firstList;
        this.firstCount = firstCount;
        this.secondList = secondList;
        this.secondCount = secondCount;
        this.enabled = enabled;
        this.flags = flags;
    }

    /**
     * Reads in the write order: first list, first count, second list, second count, enabled as an
     * int, then flags. Each list is read into an ArrayList and copied into an ImmutableList.
     */
    public StringListHolder(final Parcel parcel) {
        final ArrayList list = new ArrayList<String>();
        parcel.readList(list, null);
        this.firstList = ImmutableList.copyOf(list);
        this.firstCount = parcel.readInt();
        final ArrayList list2 = new ArrayList();
        parcel.readList(list2, null);
        this.secondList = ImmutableList.copyOf(list2);
        this.secondCount = parcel.readInt();
        final int sdkInt = DeviceUtils2.sdkVersion;
        boolean enabled = false;
        // Any nonzero int reads back as true, which matches the 1 or 0 that writeToParcel writes.
        if (parcel.readInt() != 0) {
            enabled = true;
        }
        this.enabled = enabled;
        this.flags = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            // Uses getClass equality, so an instance never equals an instance of a subclass.
            if (this.getClass() == o.getClass()) {
                final StringListHolder y = (StringListHolder)o;
                if (this.firstList.equals(y.firstList) && this.firstCount == y.firstCount && this.secondList.equals(y.secondList) && this.secondCount == y.secondCount && this.enabled == y.enabled && this.flags == y.flags) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int flags;
        if (this.enabled) {
            flags = 1;
        }
        else {
            flags = 0;
        }
        // Each field joins a 31-multiplier chain in declaration order, with enabled counted as 1
        // or 0. For example, changing only flags from 0 to 1 raises the hash by exactly 1, with
        // int overflow wrapping.
        return (((((this.firstList.hashCode() + 31) * 31 + this.firstCount) * 31 + this.secondList.hashCode()) * 31 + this.secondCount) * 31 + flags) * 31 + this.flags;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeList(this.firstList);
        parcel.writeInt(this.firstCount);
        parcel.writeList(this.secondList);
        parcel.writeInt(this.secondCount);
        final int sdkInt = DeviceUtils2.sdkVersion;
        int flags;
        // enabled is written as an int, 1 for true and 0 for false, which the Parcel constructor
        // reads back.
        if (this.enabled) {
            flags = 1;
        }
        else {
            flags = 0;
        }
        parcel.writeInt(flags);
        parcel.writeInt(this.flags);
    }
}
