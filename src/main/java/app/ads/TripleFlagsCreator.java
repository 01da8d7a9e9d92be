/*
 * Rebuilds a NativeAdOptionsParcel from a parcel. It reads a header, then reads field headers up
 * to the end position, taking fields 2, 3 and 4 as the three booleans and skipping every other
 * field.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

/**
 * Parcelable Creator for {@link NativeAdOptionsParcel}.
 */
public final class TripleFlagsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Fields the parcel leaves out stay false.
        boolean includePrivacyIcon = false;
        boolean returnUrlsForImages = false;
        boolean enforceSandbox = false;

        while (parcel.dataPosition() < end) {
            int partFlag = parcel.readInt();
            // The cast to char keeps the low 16 bits of the header as the field id; a header of
            // 0x00040003 is field 3.
            switch ((char) partFlag) {
                case 2:
                    includePrivacyIcon = ParcelReader.readBoolean(parcel, partFlag);
                    break;
                case 3:
                    returnUrlsForImages = ParcelReader.readBoolean(parcel, partFlag);
                    break;
                case 4:
                    enforceSandbox = ParcelReader.readBoolean(parcel, partFlag);
                    break;
                default:
                    ParcelReader.skipField(parcel, partFlag);
                    break;
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
        return new NativeAdOptionsParcel(includePrivacyIcon, returnUrlsForImages, enforceSandbox);
    }

    @Override
    public final Object[] newArray(int size) {
        // A typed array, so callers get a NativeAdOptionsParcel[].
        return new NativeAdOptionsParcel[size];
    }
}
