package ads.signals;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdOptionsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = k6.b_2.q(parcel);
        String str = null;
        boolean testMode = false;
        boolean secure = false;
        boolean autoRefresh = false;
        float density = 0.0f;
        int timeout = 0;
        boolean flagS = false;
        boolean flagT = false;
        boolean flagU = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    testMode = k6.b_2.j(parcel, readInt);
                    break;
                case 3:
                    secure = k6.b_2.j(parcel, readInt);
                    break;
                case 4:
                    str = k6.b_2.e(parcel, readInt);
                    break;
                case 5:
                    autoRefresh = k6.b_2.j(parcel, readInt);
                    break;
                case 6:
                    density = k6.b_2.k(parcel, readInt);
                    break;
                case 7:
                    timeout = k6.b_2.m(parcel, readInt);
                    break;
                case 8:
                    flagS = k6.b_2.j(parcel, readInt);
                    break;
                case 9:
                    flagT = k6.b_2.j(parcel, readInt);
                    break;
                case 10:
                    flagU = k6.b_2.j(parcel, readInt);
                    break;
                default:
                    k6.b_2.p(parcel, readInt);
                    break;
            }
        }
        k6.b_2.i(parcel, end);
        return new AdOptionsParcel(testMode, secure, str, autoRefresh, density, timeout, flagS, flagT, flagU);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AdOptionsParcel[i];
    }
}
