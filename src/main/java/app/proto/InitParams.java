/*
 * Carries eight initialization values through a Parcel: writeToParcel emits them as numbered
 * fields inside an object header, and the nested Creator rebuilds an instance by reading fields
 * until the end that header gives. Field ids run 1 to 8 in constructor order, so a change on one
 * side needs the same id on the other. Every field is final and set once in the constructor.
 */
package app.proto;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelReader;
import safeparcel.ParcelWriter;

// What the client hands the measurement service when it initializes it.
public final class InitParams extends AbstractSafeParcelable {
    /**
     * Parcelable requires this static CREATOR; Android looks it up to turn a parcel back into an
     * InitParams.
     */
    public static final Parcelable.Creator<InitParams> CREATOR = new Creator();

    public final long sdkVersion;
    public final long firstOpenTime;
    public final boolean analyticsEnabled;
    public final String gmpAppId;
    public final String appInstanceId;
    public final String appId;
    public final Bundle extras;
    public final String appVersion;

    public InitParams(long sdkVersion, long firstOpenTime, boolean analyticsEnabled, String gmpAppId, String appInstanceId,
            String appId, Bundle extras, String appVersion) {
        this.sdkVersion = sdkVersion;
        this.firstOpenTime = firstOpenTime;
        this.analyticsEnabled = analyticsEnabled;
        this.gmpAppId = gmpAppId;
        this.appInstanceId = appInstanceId;
        this.appId = appId;
        this.extras = extras;
        this.appVersion = appVersion;
    }

    /**
     * The position returned by beginObjectHeader must go back to finishObjectHeader after the last
     * field, so every field write has to stay between the two calls. The first three fields are
     * written as a raw header int followed by the value, while ids 4 to 8 go through the
     * ParcelWriter helpers.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        out.writeInt(524289);
        out.writeLong(this.sdkVersion);
        out.writeInt(524290);
        out.writeLong(this.firstOpenTime);
        out.writeInt(262147);
        out.writeInt(this.analyticsEnabled ? 1 : 0);
        ParcelWriter.writeString(out, 4, this.gmpAppId, false);
        ParcelWriter.writeString(out, 5, this.appInstanceId, false);
        ParcelWriter.writeString(out, 6, this.appId, false);
        ParcelWriter.writeBundle(out, 7, this.extras, false);
        ParcelWriter.writeString(out, 8, this.appVersion, false);
        ParcelWriter.finishObjectHeader(out, start);
    }

    public static final class Creator implements Parcelable.Creator<InitParams> {
        @Override
        public final InitParams createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            // Fields missing from the parcel keep these defaults: 0, false or null.
            long sdkVersion = 0;
            long firstOpenTime = 0;
            boolean analyticsEnabled = false;
            String gmpAppId = null;
            String appInstanceId = null;
            String appId = null;
            Bundle extras = null;
            String appVersion = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // Casting to char keeps the low 16 bits of the header, which is the id compared
                // here; a repeated id simply overwrites the earlier value.
                switch ((char) header) {
                    case 1:
                        sdkVersion = ParcelReader.readLong(parcel, header);
                        break;
                    case 2:
                        firstOpenTime = ParcelReader.readLong(parcel, header);
                        break;
                    case 3:
                        analyticsEnabled = ParcelReader.readBoolean(parcel, header);
                        break;
                    case 4:
                        gmpAppId = ParcelReader.readString(parcel, header);
                        break;
                    case 5:
                        appInstanceId = ParcelReader.readString(parcel, header);
                        break;
                    case 6:
                        appId = ParcelReader.readString(parcel, header);
                        break;
                    case 7:
                        extras = ParcelReader.readBundle(parcel, header);
                        break;
                    case 8:
                        appVersion = ParcelReader.readString(parcel, header);
                        break;
                    default:
                        // Ids this reader does not know are skipped rather than failing, so
                        // parcels with extra fields still load.
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            // Checks that the loop stopped exactly at the end the header gave.
            ParcelReader.ensureAtEnd(parcel, end);
            return new InitParams(sdkVersion, firstOpenTime, analyticsEnabled, gmpAppId, appInstanceId, appId, extras, appVersion);
        }

        @Override
        public final InitParams[] newArray(int size) {
            return new InitParams[size];
        }
    }
}
