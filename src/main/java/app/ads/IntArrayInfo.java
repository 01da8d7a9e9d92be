/*
 * Parcelable value that holds a version, an int array and a flags int. equals and hashCode compare
 * the array by its contents, not by reference. The Parcel constructor reads in the order
 * writeToParcel writes: version, array length, elements, then flags. ParcelCreator3 rebuilds
 * instances through CREATOR.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class IntArrayInfo implements Parcelable {

    public final int version;
    public final int[] values;
    public final int flags;

    public IntArrayInfo(Parcel in) {
        this.version = in.readInt();
        this.values = new int[in.readByte()];
        in.readIntArray(this.values);
        this.flags = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.version);
        dest.writeInt(this.values.length);
        dest.writeIntArray(this.values);
        dest.writeInt(this.flags);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || IntArrayInfo.class != obj.getClass()) {
            return false;
        }
        IntArrayInfo other = (IntArrayInfo) obj;
        return this.version == other.version && Arrays.equals(this.values, other.values) && this.flags == other.flags;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 combination. For example, version 1, an empty array
        // (Arrays.hashCode gives 1) and flags 0 give (31*1+1)*31+0 = 992.
        int result = this.version;
        result = 31 * result + Arrays.hashCode(this.values);
        result = 31 * result + this.flags;
        return result;
    }

    public static final Parcelable.Creator<IntArrayInfo> CREATOR = new ParcelCreator3();
}
