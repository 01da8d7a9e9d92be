package app.ads;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

import java.util.ArrayList;

public final class ResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int i = 0;
        long l = 0L;
        Bundle bundle = null;
        int i2 = 0;
        ArrayList<String> list = null;
        boolean bool = false;
        int i3 = 0;
        boolean bool1 = false;
        String str5 = null;
        SearchRequestParcel searchParcel = null;
        Location location = null;
        String str6 = null;
        Bundle bundle1 = null;
        Bundle bundle2 = null;
        ArrayList<String> list2 = null;
        String str7 = null;
        String str8 = null;
        boolean bool2 = false;
        ExtraInfoParcel extraInfo = null;
        int i4 = 0;
        String str9 = null;
        ArrayList<String> list3 = null;
        int i5 = 0;
        String str10 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    i = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0002':
                    l = ParcelReader.readLong(parcel, header);
                    break;
                case '\u0003':
                    bundle = ParcelReader.createBundle(parcel, header);
                    break;
                case '\u0004':
                    i2 = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0005':
                    list = ParcelReader.createStringList(parcel, header);
                    break;
                case '\u0006':
                    bool = ParcelReader.readBoolean(parcel, header);
                    break;
                case '\u0007':
                    i3 = ParcelReader.readInt(parcel, header);
                    break;
                case '\b':
                    bool1 = ParcelReader.readBoolean(parcel, header);
                    break;
                case '\t':
                    str5 = ParcelReader.createString(parcel, header);
                    break;
                case '\n':
                    searchParcel = ParcelReader.createParcelable(parcel, header, SearchRequestParcel.CREATOR);
                    break;
                case '\u000b':
                    location = ParcelReader.createParcelable(parcel, header, Location.CREATOR);
                    break;
                case '\f':
                    str6 = ParcelReader.createString(parcel, header);
                    break;
                case '\r':
                    bundle1 = ParcelReader.createBundle(parcel, header);
                    break;
                case '\u000e':
                    bundle2 = ParcelReader.createBundle(parcel, header);
                    break;
                case '\u000f':
                    list2 = ParcelReader.createStringList(parcel, header);
                    break;
                case '\u0010':
                    str7 = ParcelReader.createString(parcel, header);
                    break;
                case '\u0011':
                    str8 = ParcelReader.createString(parcel, header);
                    break;
                case '\u0012':
                    bool2 = ParcelReader.readBoolean(parcel, header);
                    break;
                case '\u0013':
                    extraInfo = ParcelReader.createParcelable(parcel, header, ExtraInfoParcel.CREATOR);
                    break;
                case '\u0014':
                    i4 = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0015':
                    str9 = ParcelReader.createString(parcel, header);
                    break;
                case '\u0016':
                    list3 = ParcelReader.createStringList(parcel, header);
                    break;
                case '\u0017':
                    i5 = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0018':
                    str10 = ParcelReader.createString(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new AdRequestParcel(i, l, bundle, i2, list, bool, i3, bool1, str5, searchParcel, location, str6, bundle1, bundle2, list2, str7, str8, bool2, extraInfo, i4, str9, list3, i5, str10);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdRequestParcel[size];
    }
}
