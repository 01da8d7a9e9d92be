/*
 * Parcelable picture frame holding a MIME type, a description, a numeric picture type and raw
 * picture bytes. The Parcel constructor and writeToParcel use the same order: mime type,
 * description, type, bytes. CREATOR is a TrackCreator. equals and hashCode compare all four fields
 * by value, including the array contents.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import app.ads.StringDecoder;

public final class PictureFrame2 extends NamedParcelable {
    public static final Parcelable.Creator<PictureFrame2> CREATOR = new TrackCreator();
    public final String description;
    public final byte[] pictureData;
    public final int pictureType;
    public final String mimeType;

    public PictureFrame2(String mimeType, String description, int pictureType, byte[] pictureData) {
        super(StringDecoder.decode(""));
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        this.pictureData = pictureData;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing either side alone
     * corrupts every later field.
     */
    public PictureFrame2(Parcel parcel) {
        super(StringDecoder.decode(""));
        String readString = parcel.readString();
        int n = DeviceUtils2.sdkVersion;
        this.mimeType = readString;
        this.description = parcel.readString();
        this.pictureType = parcel.readInt();
        this.pictureData = parcel.createByteArray();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            // Requires the exact class, so a subclass instance never compares equal. Strings are
            // compared null-safely and bytes by content.
            if (PictureFrame2.class == o.getClass()) {
                final PictureFrame2 photoCom = (PictureFrame2)o;
                if (this.pictureType == photoCom.pictureType && DeviceUtils2.equalsNullSafe(this.mimeType, photoCom.mimeType) && DeviceUtils2.equalsNullSafe(this.description, photoCom.description) && Arrays.equals(this.pictureData, photoCom.pictureData)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int pictureType = this.pictureType;
        final String mimeType = this.mimeType;
        int hashCode = 0;
        int hashCode2;
        if (mimeType != null) {
            hashCode2 = mimeType.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        // Standard 31-multiplier chain seeded with 17, since 17*31 is 527. For example, type 3
        // with null strings and null bytes gives n = 530*31 = 16430, and the result is 16430*31*31
        // = 15789230.
        final int n = (pictureType + 527) * 31 + hashCode2;
        final String description = this.description;
        if (description != null) {
            hashCode = description.hashCode();
        }
        return Arrays.hashCode(this.pictureData) + (n * 31 + hashCode) * 31;
    }

    @Override
    public final String toString() {
        final String name = this.name;
        final String mimeType = this.mimeType;
        final String description = this.description;
        // Capacity is the sum of the three parts' lengths plus 25 extra characters; String.valueOf
        // makes a null count as "null".
        final StringBuilder sb = new StringBuilder(String.valueOf(name).length() + 25 + String.valueOf(mimeType).length() + String.valueOf(description).length());
        sb.append(name);
        sb.append(StringDecoder.decode(""));
        sb.append(mimeType);
        sb.append(StringDecoder.decode(""));
        sb.append(description);
        return sb.toString();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The flags argument is ignored.
        parcel.writeString(this.mimeType);
        parcel.writeString(this.description);
        parcel.writeInt(this.pictureType);
        parcel.writeByteArray(this.pictureData);
    }
}
