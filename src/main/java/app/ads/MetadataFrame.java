/*
 * A parcelable metadata frame holding an id, two flags, string values and nested parcelable
 * sub-frames. The Parcel constructor and writeToParcel must handle the fields in the same order:
 * id, two flag bytes, the string array, a count, then that many parcelables. Two frames are equal
 * when all five fields match.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import app.ads.StringDecoder;

public final class MetadataFrame extends NamedParcelable
{
    public static final Parcelable.Creator<MetadataFrame> CREATOR;
    public final String id;
    public final boolean isCompressed;
    public final boolean isEncrypted;
    public final String[] values;
    public final NamedParcelable[] subFrames;
    
    static {
        CREATOR = new MetadataFrameCreator();
    }
    
    /**
     * Reads in exactly the order writeToParcel writes; a nonzero byte means true. A negative count
     * would throw when the array is allocated.
     */
    public MetadataFrame(final Parcel parcel) {
        super(StringDecoder.decode(""));
        final String id = parcel.readString();
        final int sdkLevel = DeviceUtils2.sdkVersion;
        this.id = id;
        this.isCompressed = (parcel.readByte() != 0);
        this.isEncrypted = (parcel.readByte() != 0);
        this.values = parcel.createStringArray();
        final int count = parcel.readInt();
        this.subFrames = new NamedParcelable[count];
        for (int i = 0; i < count; ++i) {
            // Each sub-frame is loaded with NamedParcelable's class loader and cast to
            // NamedParcelable.
            this.subFrames[i] = (NamedParcelable)parcel.readParcelable(NamedParcelable.class.getClassLoader());
        }
    }
    
    public MetadataFrame(final String id, final boolean isCompressed, final boolean isEncrypted, final String[] values, final NamedParcelable[] subFrames) {
        super(StringDecoder.decode(""));
        this.id = id;
        this.isCompressed = isCompressed;
        this.isEncrypted = isEncrypted;
        this.values = values;
        this.subFrames = subFrames;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact MetadataFrame class, so a null or another type is never equal.
        if (o != null && MetadataFrame.class == o.getClass()) {
            final MetadataFrame metadataFrame = (MetadataFrame)o;
            // Arrays.equals compares values and sub-frames element by element, and two null arrays
            // count as equal.
            return this.isCompressed == metadataFrame.isCompressed && this.isEncrypted == metadataFrame.isEncrypted && DeviceUtils2.equalsNullSafe(this.id, metadataFrame.id) && Arrays.equals(this.values, metadataFrame.values) && Arrays.equals(this.subFrames, metadataFrame.subFrames);
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // The hash uses only the flags and the id. Frames that are equal also hash equal, while
        // frames that differ only in values or sub-frames collide. For example, with both flags
        // false and a null id the result is 527 * 31 * 31 = 506447.
        final int isCompressed = this.isCompressed ? 1 : 0;
        final int isEncrypted = this.isEncrypted ? 1 : 0;
        final String id = this.id;
        int hashCode;
        if (id != null) {
            hashCode = id.hashCode();
        }
        else {
            hashCode = 0;
        }
        return ((isCompressed + 527) * 31 + isEncrypted) * 31 + hashCode;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(this.id);
        parcel.writeByte(this.isCompressed ? (byte)1 : (byte)0);
        parcel.writeByte(this.isEncrypted ? (byte)1 : (byte)0);
        parcel.writeStringArray(this.values);
        // subFrames must not be null here. The count written first tells the reader how many
        // parcelables follow.
        parcel.writeInt(this.subFrames.length);
        for (final NamedParcelable namedParcelable : this.subFrames) {
            parcel.writeParcelable(namedParcelable, 0);
        }
    }
}
