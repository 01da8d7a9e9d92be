/*
 * Rebuilds a CertificateRequest from a parcel. It reads field headers until the object's end
 * position and stores field 1 as the package name string, field 2 as a binder, and fields 3 and 4
 * as booleans. It then checks that reading stopped exactly at that end. Fields that never appear
 * keep null or false, and a repeated field keeps its last value.
 */
package app.playservices;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class CertificateRequestCreator implements Parcelable.Creator<CertificateRequest> {
    @Override
    public final CertificateRequest createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String packageName = null;
        IBinder certificate = null;
        boolean allowTestKeys = false;
        boolean allowRelaxed = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field id, so a header of
            // 0x00040003 selects case 3.
            switch ((char) header) {
                case 1:
                    packageName = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    certificate = ParcelReader.readBinder(parcel, header);
                    break;
                case 3:
                    allowTestKeys = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    allowRelaxed = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new CertificateRequest(packageName, certificate, allowTestKeys, allowRelaxed);
    }

    @Override
    public final CertificateRequest[] newArray(int size) {
        return new CertificateRequest[size];
    }
}
