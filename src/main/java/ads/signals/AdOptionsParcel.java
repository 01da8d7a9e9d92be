/*
 * Immutable set of ad display options that travels between processes as a Parcel; it is written
 * here and read back by AdOptionsParcelCreator. Each field goes out as a header int followed by
 * its value. The creator recovers the field number from the header's low 16 bits, so writer and
 * reader must keep the same numbering, 2 through 10.
 */
package ads.signals;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdOptionsParcel extends safeparcel.AbstractSafeParcelable {
    public AdOptionsParcel(boolean testMode, boolean secure, boolean autoRefresh, float density, boolean flagS, boolean flagT, boolean flagU) {
        // Short form: no ad unit id (null) and a timeout of -1.
        this(testMode, secure, null, autoRefresh, density, -1, flagS, flagT, flagU);
    }

    public AdOptionsParcel(boolean testMode, boolean secure, String adUnitId, boolean autoRefresh, float density, int timeoutMs, boolean flagS, boolean flagT, boolean flagU) {
        this.testMode = testMode;
        this.secure = secure;
        this.adUnitId = adUnitId;
        this.autoRefresh = autoRefresh;
        this.density = density;
        this.timeoutMs = timeoutMs;
        this.flagS = flagS;
        this.flagT = flagT;
        this.flagU = flagU;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = safeparcel.ParcelWriter.beginObjectHeader(parcel, 20293);
        boolean testMode = this.testMode;
        // 262146 is 4 << 16 | 2, so its low 16 bits give field number 2, which the creator's
        // switch matches; later headers count up to 10 the same way.
        parcel.writeInt(262146);
        parcel.writeInt(testMode ? 1 : 0);
        boolean secure = this.secure;
        parcel.writeInt(262147);
        parcel.writeInt(secure ? 1 : 0);
        // Field 4 is the only one written through the helper instead of an inline header.
        safeparcel.ParcelWriter.writeString(parcel, 4, adUnitId, false);
        boolean autoRefresh = this.autoRefresh;
        parcel.writeInt(262149);
        parcel.writeInt(autoRefresh ? 1 : 0);
        float density = this.density;
        parcel.writeInt(262150);
        parcel.writeFloat(density);
        int i2 = this.timeoutMs;
        parcel.writeInt(262151);
        parcel.writeInt(i2);
        boolean flagS = this.flagS;
        parcel.writeInt(262152);
        parcel.writeInt(flagS ? 1 : 0);
        boolean flagT = this.flagT;
        parcel.writeInt(262153);
        parcel.writeInt(flagT ? 1 : 0);
        boolean flagU = this.flagU;
        parcel.writeInt(262154);
        parcel.writeInt(flagU ? 1 : 0);
        // Must pair with beginObjectHeader, using the position it returned.
        safeparcel.ParcelWriter.finishObjectHeader(parcel, start);
    }

    public final boolean testMode;
    public final boolean secure;
    public final String adUnitId;
    public final boolean autoRefresh;
    public final float density;
    public final int timeoutMs;
    public final boolean flagS;
    public final boolean flagT;
    public final boolean flagU;
    public static final Parcelable.Creator<AdOptionsParcel> CREATOR = new AdOptionsParcelCreator();
}
