/*
 * Packs a video format's color fields and optional HDR bytes into a value that is compared by
 * content and sent through a Parcel. CREATOR must read the fields in the order that writeToParcel
 * writes them.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

// Color space, range, transfer and HDR static info of a video format.
public final class ColorInfo implements Parcelable {
    public static final Parcelable.Creator<ColorInfo> CREATOR = new Parcelable.Creator<ColorInfo>() {
        @Override
        public ColorInfo createFromParcel(Parcel in) {
            // The three ints are read first, then the presence flag, and the array is read only
            // for a nonzero flag. A missing array therefore comes back as null.
            return new ColorInfo(in.readInt(), in.readInt(), in.readInt(), in.readInt() != 0 ? in.createByteArray() : null);
        }

        @Override
        public ColorInfo[] newArray(int size) {
            return new ColorInfo[size];
        }
    };

    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final byte[] hdrStaticInfo;

    public ColorInfo(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ColorInfo other = (ColorInfo) obj;
        // The HDR bytes are compared by content, so separate arrays with equal bytes are equal,
        // and two nulls also count as equal.
        return this.colorSpace == other.colorSpace && this.colorRange == other.colorRange
                && this.colorTransfer == other.colorTransfer && Arrays.equals(this.hdrStaticInfo, other.hdrStaticInfo);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode agrees with the content comparison in equals and gives 0 for a null
        // array; 527 is 17 times 31.
        return (((527 + this.colorSpace) * 31 + this.colorRange) * 31 + this.colorTransfer) * 31 + Arrays.hashCode(this.hdrStaticInfo);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.colorSpace);
        dest.writeInt(this.colorRange);
        dest.writeInt(this.colorTransfer);
        // A 1 or 0 flag comes before the optional array so that the reader knows whether to read
        // it.
        dest.writeInt(this.hdrStaticInfo != null ? 1 : 0);
        if (this.hdrStaticInfo != null) {
            dest.writeByteArray(this.hdrStaticInfo);
        }
    }
}
