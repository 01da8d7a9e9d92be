package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class SiParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new ParcelHeader[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Parcel parcel2 = parcel;
        int end = ParcelReader.readHeader(parcel2);
        long longValue = 0;
        int firstInt = 0;
        String text = null;
        int secondInt = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) readInt) {
                case '\u0001':
                    firstInt = ParcelReader.readInt(parcel2, readInt);
                    break;
                case '\u0002':
                    secondInt = ParcelReader.readInt(parcel2, readInt);
                    break;
                case '\u0003':
                    text = ParcelReader.readString(parcel2, readInt);
                    break;
                case '\u0004':
                    longValue = ParcelReader.readLong(parcel2, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel2, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel2, end);
        return new ParcelHeader(firstInt, secondInt, text, longValue);
    }
}
