/*
 * Rebuilds an AdOptionsParcel from a Parcel by walking field headers until the object's end
 * position. Fields may arrive in any order: each header picks a variable by field number, and
 * unknown numbers are skipped, so a parcel with extra fields still reads. Fields that never appear
 * keep the defaults set before the loop.
 */
package ads.signals;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdOptionsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = safeparcel.ParcelReader.validateObjectHeader(parcel);
        String str = null;
        boolean testMode = false;
        boolean secure = false;
        boolean autoRefresh = false;
        float density = 0.0f;
        // A missing field 7 yields 0 here, not the -1 that the short AdOptionsParcel constructor
        // uses.
        int timeout = 0;
        boolean flagS = false;
        boolean flagT = false;
        boolean flagU = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits, so header 262151 becomes 7 and selects the
            // timeout case.
            switch ((char) readInt) {
                case 2:
                    testMode = safeparcel.ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 3:
                    secure = safeparcel.ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 4:
                    str = safeparcel.ParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    autoRefresh = safeparcel.ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 6:
                    density = safeparcel.ParcelReader.readFloat(parcel, readInt);
                    break;
                case 7:
                    timeout = safeparcel.ParcelReader.readInt(parcel, readInt);
                    break;
                case 8:
                    flagS = safeparcel.ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 9:
                    flagT = safeparcel.ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 10:
                    flagU = safeparcel.ParcelReader.readBoolean(parcel, readInt);
                    break;
                default:
                    // Unknown field numbers are consumed rather than rejected, which keeps the
                    // loop in step with the data.
                    safeparcel.ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        safeparcel.ParcelReader.ensureAtEnd(parcel, end);
        return new AdOptionsParcel(testMode, secure, str, autoRefresh, density, timeout, flagS, flagT, flagU);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AdOptionsParcel[i];
    }
}
