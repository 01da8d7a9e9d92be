/*
 * Carries two version numbers, a package name, a signature string and a size across a Parcel in
 * the SafeParcelable field-header format. writeToParcel writes fields 1 to 5 in order inside one
 * header block. CREATOR reads them back.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelWriter;
import safeparcel.AbstractSafeParcelable;

public final class ParcelableInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableInfo> CREATOR = new DataParcelCreator();
    public final int majorVersion;
    public final int minorVersion;
    public final String packageName;
    public final String signature;
    public final int size;

    /**
     * This constructor fixes both versions at 1, whatever the source holds, and takes size from
     * the source.
     */
    public ParcelableInfo(com.google.android.gms.internal.ads.i2_2 source, String packageName, String signature) {
        int value = source.f;
        this.majorVersion = 1;
        this.minorVersion = 1;
        this.packageName = packageName;
        this.signature = signature;
        this.size = value;
    }

    public ParcelableInfo(int majorVersion, int minorVersion, int size, String packageName, String signature) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.packageName = packageName;
        this.signature = signature;
        this.size = size;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginHeader returns the header's position so that finishHeader can fill in the block
        // length once all fields are written.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        int major = this.majorVersion;
        // field header: (4 << 16) | field id
        parcel.writeInt(262145);
        parcel.writeInt(major);
        int minor = this.minorVersion;
        // 262146 is (4 << 16) | 2, a four-byte int for field 2. 262149 below is field 5 in the
        // same way.
        parcel.writeInt(262146);
        parcel.writeInt(minor);
        // The two strings go as fields 3 and 4, between the versions and the size.
        ParcelWriter.writeString(parcel, 3, this.packageName, false);
        ParcelWriter.writeString(parcel, 4, this.signature, false);
        int sizeValue = this.size;
        parcel.writeInt(262149);
        parcel.writeInt(sizeValue);
        ParcelWriter.finishHeader(parcel, header);
    }
}
