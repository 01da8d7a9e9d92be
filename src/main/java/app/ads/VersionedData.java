/*
 * Parcelable value holding a version number and a byte array, written in safeparcel layout: an
 * object header, the version as field 1, the data as field 2, then the header is closed.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionedData extends safeparcel.AbstractSafeParcelable {

    public final byte[] data;

    public final int version;

    public static final Parcelable.Creator<VersionedData> CREATOR;

    public VersionedData(int version, byte[] data) {
        this.version = version;
        this.data = data;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be passed to finishObjectHeader after every field is
        // written.
        int header = safeparcel.ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field 1 header: id 1 with a 4-byte length, then the int value
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
        safeparcel.ParcelWriter.writeByteArray(parcel, 2, this.data, false);
        safeparcel.ParcelWriter.finishObjectHeader(parcel, header);
    }

    /**
     * This constructor always sets the version to 1.
     */
    public VersionedData(byte[] data) {
        this.version = 1;
        this.data = data;
    }

    static {
        // Assigned once when the class loads.
        CREATOR = new VersionedDataCreator();
    }
}
