/*
 * Rebuilds ParcelableAdOptions from a parcel by reading tagged fields until the object's end
 * position. It then passes the eight values to the constructor in field-id order.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class ParcelCreator7 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // readHeader yields the position where this object's data ends, and the loop stops there.
        int i = ParcelReader.readHeader(parcel);

        NativeAdOptionsParcel nativeAdOptionsParcel = null;
        int j = 0;
        boolean bool = false;
        int k = 0;
        boolean bool1 = false;
        int m = 0, n = 0;
        boolean bool2 = false;

        while (parcel.dataPosition() < i) {
            int header = parcel.readInt();

            // The low 16 bits of each header select the field, and the full header is passed on to
            // the reader.
            switch ((char) header) {
                case 1:
                    j = ParcelReader.readInt(parcel, header);
                    break;

                case 2:
                    bool = ParcelReader.readBoolean(parcel, header);
                    break;

                case 3:
                    k = ParcelReader.readInt(parcel, header);
                    break;

                case 4:
                    bool1 = ParcelReader.readBoolean(parcel, header);
                    break;

                case 5:
                    n = ParcelReader.readInt(parcel, header);
                    break;

                case 6:
                    nativeAdOptionsParcel = ParcelReader.readParcelable(parcel, header, NativeAdOptionsParcel.CREATOR);
                    break;

                case 7:
                    bool2 = ParcelReader.readBoolean(parcel, header);
                    break;

                case 8:
                    m = ParcelReader.readInt(parcel, header);
                    break;
                // Unknown ids are skipped, so extra fields do not break parsing. Missing fields
                // keep 0, false or null, and a repeated id keeps its last value.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, i);
        // Fields 5 and 8 land in n and m, which is why n comes before m here: it keeps field-id
        // order.
        return new ParcelableAdOptions(j, bool, k, bool1, n, nativeAdOptionsParcel, bool2, m);
    }

    @Override
    public final Object[] newArray(int size) {
        // Array of the given size with every element null.
        return new ParcelableAdOptions[size];
    }
}
