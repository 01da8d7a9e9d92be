/*
 * Immutable value object for an embedded picture: a type code, MIME type, description, width,
 * height, depth, colour count and the raw bytes. writeToParcel writes it to a Parcel and the
 * Parcel constructor rebuilds it, so the two must read and write the fields in exactly the same
 * order. equals and hashCode use the same eight fields, so equal frames hash alike.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import app.ads.StringDecoder;
import hashing.HashCodes;

public final class PictureFrame implements ParcelableItem {

    public final int pictureType;
    public final String mimeType;
    public final String description;
    public final int width;
    public final int height;
    public final int depth;
    public final int colors;
    public final byte[] pictureData;

    public PictureFrame(int pictureType, String mimeType, String description, int width,
                        int height, int depth, int colors, byte[] pictureData) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.colors = colors;
        this.pictureData = pictureData;
    }

    /**
     * Reads in writeToParcel's order: an int, two strings, four ints, then the byte array.
     * Reordering either side corrupts every later field.
     */
    public PictureFrame(Parcel in) {
        this.pictureType = in.readInt();
        String mimeType = in.readString();
        int sdkVersion = DeviceUtils2.sdkVersion;
        this.mimeType = mimeType;
        this.description = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.depth = in.readInt();
        this.colors = in.readInt();
        this.pictureData = in.createByteArray();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PictureFrame other = (PictureFrame) obj;
        // mimeType and description must be non-null on this object because equals is called on
        // them directly; the picture bytes are compared by content.
        return pictureType == other.pictureType
                && mimeType.equals(other.mimeType)
                && description.equals(other.description)
                && width == other.width
                && height == other.height
                && depth == other.depth
                && colors == other.colors
                && Arrays.equals(pictureData, other.pictureData);
    }

    @Override
    public int hashCode() {
        // Starts from 17 * 31 = 527 plus the type, times 31; for example, pictureType 3 gives
        // 16430. Each later field is added and the sum is multiplied by 31.
        int result = (pictureType + 527) * 31;
        result = HashCodes.accumulate(mimeType, result, 31);
        result = ((((HashCodes.accumulate(description, result, 31) + width) * 31 + height) * 31 + depth) * 31
                + colors) * 31;
        return Arrays.hashCode(pictureData) + result;
    }

    @Override
    public String toString() {
        String mimeType = this.mimeType;
        String description = this.description;
        // String.valueOf turns a null field into "null", so the capacity estimate never throws;
        // the 32 extra chars only size the builder.
        int mimeTypeLength = String.valueOf(mimeType).length();
        int descriptionLength = String.valueOf(description).length();
        return new StringBuilder(mimeTypeLength + 32 + descriptionLength).append(StringDecoder.decode(""))
                .append(mimeType).append(StringDecoder.decode("")).append(description).toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pictureType);
        dest.writeString(mimeType);
        dest.writeString(description);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(depth);
        dest.writeInt(colors);
        dest.writeByteArray(pictureData);
    }

    public static final Parcelable.Creator<PictureFrame> CREATOR = new PictureFrameCreator();

}
