package app.measurement2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import safeparcel.ParcelReader;

public final class AppMetadataCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        ArrayList<String> list23 = null;
        String string2 = null;
        String string3 = null;
        String string4 = null;
        String string5 = null;
        String string8 = null;
        String string12 = null;
        String string19 = null;
        Boolean flag21 = null;
        String string24 = null;
        String string25 = "";
        long long6 = 0;
        long long7 = 0;
        long long13 = 0;
        long long14 = 0;
        long long22 = 0;
        long long11 = -2147483648L;
        boolean flag10 = false;
        boolean flag18 = false;
        boolean flag9 = true;
        boolean flag16 = true;
        int int15 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0002':
                    string2 = ParcelReader.readString(parcel, header);
                    break;
                case '\u0003':
                    string3 = ParcelReader.readString(parcel, header);
                    break;
                case '\u0004':
                    string4 = ParcelReader.readString(parcel, header);
                    break;
                case '\u0005':
                    string5 = ParcelReader.readString(parcel, header);
                    break;
                case '\u0006':
                    long6 = ParcelReader.readLong(parcel, header);
                    break;
                case '\u0007':
                    long7 = ParcelReader.readLong(parcel, header);
                    break;
                case '\b':
                    string8 = ParcelReader.readString(parcel, header);
                    break;
                case '\t':
                    flag9 = ParcelReader.readBoolean(parcel, header);
                    break;
                case '\n':
                    flag10 = ParcelReader.readBoolean(parcel, header);
                    break;
                case '\u000b':
                    long11 = ParcelReader.readLong(parcel, header);
                    break;
                case '\f':
                    string12 = ParcelReader.readString(parcel, header);
                    break;
                case '\r':
                    long13 = ParcelReader.readLong(parcel, header);
                    break;
                case '\u000e':
                    long14 = ParcelReader.readLong(parcel, header);
                    break;
                case '\u000f':
                    int15 = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0010':
                    flag16 = ParcelReader.readBoolean(parcel, header);
                    break;
                case '\u0012':
                    flag18 = ParcelReader.readBoolean(parcel, header);
                    break;
                case '\u0013':
                    string19 = ParcelReader.readString(parcel, header);
                    break;
                case '\u0015':
                    int readSize = ParcelReader.readSize(parcel, header);
                    if (readSize != 0) {
                        ParcelReader.checkFixedSize(parcel, header, readSize, 4);
                        flag21 = parcel.readInt() != 0;
                        break;
                    }
                    flag21 = null;
                    break;
                case '\u0016':
                    long22 = ParcelReader.readLong(parcel, header);
                    break;
                case '\u0017':
                    list23 = ParcelReader.readStringList(parcel, header);
                    break;
                case '\u0018':
                    string24 = ParcelReader.readString(parcel, header);
                    break;
                case '\u0019':
                    string25 = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.validateEnd(parcel, end);
        return new AppMetadata(string2, string3, string4, string5, long6, long7, string8, flag9, flag10, long11, string12, long13, long14, int15, flag16, flag18, string19, flag21, long22, list23, string24, string25);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AppMetadata[size];
    }
}
