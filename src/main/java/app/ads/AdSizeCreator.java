/*
 * Walks the field headers until the end position that readHeader returned. The string, the ints
 * and the nested size array go into locals, and the nine boolean fields land in a flags array
 * indexed by their field id. Fields never seen keep 0, null or false, and unknown ids are skipped.
 * The constructor takes these values in its own order, which is not id order: field 5 goes fourth,
 * after heightPixels.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

// Reads an AdSize back from the fields its writeToParcel writes (ids 2 to 16).
public final class AdSizeCreator implements Parcelable.Creator<AdSize> {
    @Override
    public final AdSize createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String unit = null;
        int height = 0;
        int heightPixels = 0;
        int width = 0;
        int widthPixels = 0;
        AdSize[] multiSizes = null;
        // The array has 17 slots so that ids up to 16 can index it directly. Only slots 5 and 9 to
        // 16 are ever written.
        boolean[] flags = new boolean[17];
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header are the field id, and the upper bits carry the field's
            // size.
            int id = (char) header;
            switch (id) {
                case 2:
                    unit = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    height = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    heightPixels = ParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    width = ParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    widthPixels = ParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    // Field 8 is an array of AdSize read with this same creator, so multi-size
                    // entries are read recursively.
                    multiSizes = ParcelReader.readTypedArray(parcel, header, AdSize.CREATOR);
                    break;
                case 5:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                    flags[id] = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new AdSize(unit, height, heightPixels, flags[5], width, widthPixels, multiSizes, flags[9], flags[10],
                flags[11], flags[12], flags[13], flags[14], flags[15], flags[16]);
    }

    @Override
    public final AdSize[] newArray(int size) {
        return new AdSize[size];
    }
}
