package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class StatusInfoCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new StatusInfo[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        int readHeader = ParcelReader.readHeader(parcel);
        int i2 = 0;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0001':
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case '\u0002':
                    i2 = ParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipUnknown(parcel, readInt);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, readHeader);
        return new StatusInfo(str, i2);
    }
}
