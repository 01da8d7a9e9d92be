/*
 * Rebuilds a PayloadParcel from a safe-parcel object, reading field headers until the end the
 * object header gives and handing the collected version and data to the constructor.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class PayloadParcelCreator implements Parcelable.Creator<PayloadParcel> {
    @Override
    public final PayloadParcel createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // A field that never appears leaves version at 0 and data null.
        int version = 0;
        byte[] data = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field id, so a header of
            // 0x00040001 selects field 1.
            switch ((char) header) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    data = ParcelReader.readByteArray(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new PayloadParcel(version, data);
    }

    @Override
    public final PayloadParcel[] newArray(int size) {
        return new PayloadParcel[size];
    }
}
