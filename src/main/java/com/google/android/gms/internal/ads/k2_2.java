/*
 * Carries DRM init data across a Parcel. The constructor reads what writeToParcel writes, in the
 * same order, and equals and hashCode compare the scheme type and every byte of each scheme's
 * data.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

// DRM init data of a media format: the scheme type and the data of each DRM scheme, as a parcel holds them.
public final class k2_2 implements Parcelable {
    public static final Parcelable.Creator<k2_2> CREATOR = new Parcelable.Creator<k2_2>() {
        @Override
        public k2_2 createFromParcel(Parcel in) {
            return new k2_2(in);
        }

        @Override
        public k2_2[] newArray(int size) {
            return new k2_2[size];
        }
    };

    public final String schemeType;
    public final byte[][] schemeData;

    public k2_2(Parcel in) {
        this.schemeType = in.readString();
        // The count written first sizes the outer array, and each entry is then read as its own
        // byte array, so the order must match writeToParcel exactly.
        this.schemeData = new byte[in.readInt()][];
        for (int i = 0; i < this.schemeData.length; i++) {
            this.schemeData[i] = in.createByteArray();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        k2_2 other = (k2_2) obj;
        // deepEquals compares array contents rather than references, and a null schemeType equals
        // only another null.
        return (this.schemeType == null ? other.schemeType == null : this.schemeType.equals(other.schemeType))
                && Arrays.deepEquals(this.schemeData, other.schemeData);
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: 31 times the type's hash (0 when the type is null), plus
        // deepHashCode of the data.
        return (this.schemeType == null ? 0 : this.schemeType.hashCode()) * 31 + Arrays.deepHashCode(this.schemeData);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.schemeType);
        dest.writeInt(this.schemeData.length);
        for (byte[] data : this.schemeData) {
            dest.writeByteArray(data);
        }
    }
}
