package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionedData extends k6.a_2 {

    public final byte[] data;

    public final int version;

    public static final Parcelable.Creator<VersionedData> CREATOR;

    public VersionedData(int version, byte[] data) {
        this.version = version;
        this.data = data;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = k6.c_2.i(parcel, 20293);
        // Field 1 header: id 1 with a 4-byte length, then the int value
        parcel.writeInt(262145);
        parcel.writeInt(this.version);
        k6.c_2.b(parcel, 2, this.data, false);
        k6.c_2.j(parcel, header);
    }

    public VersionedData(byte[] data) {
        this.version = 1;
        this.data = data;
    }

    static {
        CREATOR = new VersionedDataCreator();
    }
}
