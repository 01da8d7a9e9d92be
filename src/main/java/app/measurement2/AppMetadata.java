/*
 * Carries one app's metadata across a Parcel as numbered fields 2 through 25, with field numbers
 * 17 and 20 never written. The first constructor is for callers building the object directly and
 * checks its input. The second stores values exactly as AppMetadataCreator read them, in that
 * creator's argument order. Both constructors copy many numbered fields into named alias fields,
 * so each alias holds the same value as its source field. writeToParcel emits the fields inside an
 * object header, and AppMetadataCreator, exposed as CREATOR, reads them back by field number.
 */
package app.measurement2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import java.util.List;
import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

public final class AppMetadata extends AbstractSafeParcelable {
    /**
     * Rebuilds instances from a parcel; any field absent from the parcel comes back with the
     * creator's default, for example flag9 and flag16 true, long11 -2147483648 and string25 an
     * empty string.
     */
    public static final Parcelable.Creator<AppMetadata> CREATOR = new AppMetadataCreator();
    // Fields are named after the parcel field numbers they are written to.
    public final String string2;
    /**
     * appId, gmpAppId and appVersion alias string2, string3 and string4; appInstanceId below also
     * aliases string3, so it and gmpAppId always hold the same value.
     */
    public final String appId;
    public final String gmpAppId;
    public final String appVersion;
    public final String string3;
    public final String string4;
    public final String string5;
    public final long long6;
    public final long long7;
    public final String string8;
    public final boolean flag9;
    public final boolean flag10;
    public final long long11;
    public final String string12;
    public final long long13;
    public final long long14;
    public final int int15;
    public final boolean flag16;
    public final boolean flag18;
    public final String string19;
    /**
     * Boxed so that null can mean not set: writeToParcel leaves field 21 out when it is null, and
     * the creator then keeps its default of null.
     */
    public final Boolean flag21;
    public final long long22;
    public final List<String> list23;
    public final String string24;
    public final String string25;
    // The parcel fields under the names the event processor reads them by.
    public final String appInstanceId;
    public final String installSource;
    public final long appVersionCode;
    public final long sdkVersion;
    public final long buildHash;
    public final boolean measurementEnabled;
    public final long firstOpenTime;
    public final long eventTime;
    public final boolean adIdEnabled;
    public final String consentState;
    public final Boolean enabledFlag;
    public final long moduleVersion;
    public final List<String> eventNames;
    public final String cohort;
    public final String variant;

    /**
     * Throws unless string2 is non-empty, and turns an empty or null string3 into null, so
     * gmpAppId and appInstanceId never hold "" on this path. long11 is the fourth argument here
     * but the tenth in the parcel constructor, so keep the two orders apart when editing callers.
     */
    public AppMetadata(String string2, String string3, String string4, long long11, String string5, long long6, long long7, String string8, boolean flag9, boolean flag10, String string12, long long13, long long14, int int15, boolean flag16, boolean flag18, String string19, Boolean flag21, long long22, List<String> list23, String string24, String string25) {
        Preconditions.checkNotEmpty(string2);
        this.string2 = string2;
        this.appId = string2;
        String value = null;
        if (!TextUtils.isEmpty(string3)) {
            value = string3;
        }
        this.string3 = value;
        this.gmpAppId = value;
        this.string4 = string4;
        this.appVersion = string4;
        this.long11 = long11;
        this.string5 = string5;
        this.long6 = long6;
        this.long7 = long7;
        this.string8 = string8;
        this.flag9 = flag9;
        this.flag10 = flag10;
        this.string12 = string12;
        this.long13 = long13;
        this.long14 = long14;
        this.int15 = int15;
        this.flag16 = flag16;
        this.flag18 = flag18;
        this.string19 = string19;
        this.flag21 = flag21;
        this.long22 = long22;
        this.list23 = list23;
        this.string24 = string24;
        this.string25 = string25;
        this.appInstanceId = this.string3;
        this.installSource = this.string5;
        this.appVersionCode = this.long11;
        this.sdkVersion = this.long6;
        this.buildHash = this.long7;
        this.measurementEnabled = this.flag9;
        this.firstOpenTime = this.long13;
        this.eventTime = this.long14;
        this.adIdEnabled = this.flag16;
        this.consentState = this.string19;
        this.enabledFlag = this.flag21;
        this.moduleVersion = this.long22;
        this.eventNames = this.list23;
        this.cohort = this.string24;
        this.variant = this.string25;
    }

    /**
     * Stores every argument as given with no checks, in the order AppMetadataCreator passes them;
     * an empty string3 read from a parcel therefore stays empty here.
     */
    public AppMetadata(String string2, String string3, String string4, String string5, long long6, long long7, String string8, boolean flag9, boolean flag10, long long11, String string12, long long13, long long14, int int15, boolean flag16, boolean flag18, String string19, Boolean flag21, long long22, List<String> list23, String string24, String string25) {
        this.string2 = string2;
        this.appId = string2;
        this.string3 = string3;
        this.gmpAppId = string3;
        this.string4 = string4;
        this.appVersion = string4;
        this.long11 = long11;
        this.string5 = string5;
        this.long6 = long6;
        this.long7 = long7;
        this.string8 = string8;
        this.flag9 = flag9;
        this.flag10 = flag10;
        this.string12 = string12;
        this.long13 = long13;
        this.long14 = long14;
        this.int15 = int15;
        this.flag16 = flag16;
        this.flag18 = flag18;
        this.string19 = string19;
        this.flag21 = flag21;
        this.long22 = long22;
        this.list23 = list23;
        this.string24 = string24;
        this.string25 = string25;
        this.appInstanceId = this.string3;
        this.installSource = this.string5;
        this.appVersionCode = this.long11;
        this.sdkVersion = this.long6;
        this.buildHash = this.long7;
        this.measurementEnabled = this.flag9;
        this.firstOpenTime = this.long13;
        this.eventTime = this.long14;
        this.adIdEnabled = this.flag16;
        this.consentState = this.string19;
        this.enabledFlag = this.flag21;
        this.moduleVersion = this.long22;
        this.eventNames = this.list23;
        this.cohort = this.string24;
        this.variant = this.string25;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The position returned here is handed to endObjectHeader after the last field, so every
        // field write must sit between these two calls.
        int headerStart = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeString(out, 2, this.string2, false);
        ParcelWriter.writeString(out, 3, this.string3, false);
        ParcelWriter.writeString(out, 4, this.string4, false);
        ParcelWriter.writeString(out, 5, this.string5, false);
        long longValue = this.long6;
        // Fixed-size fields are written inline after a header int whose upper 16 bits give the
        // payload size in bytes and whose lower 16 bits give the field number. For example, 524294
        // is 8<<16 | 6, an 8-byte long for field 6, and 262153 is 4<<16 | 9, a 4-byte value for
        // field 9. The creator recovers the field number by casting the header to char.
        out.writeInt(524294);
        out.writeLong(longValue);
        longValue = this.long7;
        out.writeInt(524295);
        out.writeLong(longValue);
        ParcelWriter.writeString(out, 8, this.string8, false);
        boolean flag = this.flag9;
        out.writeInt(262153);
        // Booleans go out as an int, 1 for true and 0 for false, which the creator reads back with
        // readBoolean.
        out.writeInt(flag ? 1 : 0);
        flag = this.flag10;
        out.writeInt(262154);
        out.writeInt(flag ? 1 : 0);
        longValue = this.long11;
        out.writeInt(524299);
        out.writeLong(longValue);
        ParcelWriter.writeString(out, 12, this.string12, false);
        longValue = this.long13;
        out.writeInt(524301);
        out.writeLong(longValue);
        longValue = this.long14;
        out.writeInt(524302);
        out.writeLong(longValue);
        int intValue = this.int15;
        out.writeInt(262159);
        out.writeInt(intValue);
        boolean otherFlag = this.flag16;
        out.writeInt(262160);
        out.writeInt(otherFlag ? 1 : 0);
        flag = this.flag18;
        out.writeInt(262162);
        out.writeInt(flag ? 1 : 0);
        ParcelWriter.writeString(out, 19, this.string19, false);
        Boolean boxed = this.flag21;
        // Unlike every other field, field 21 is written only when it is set; when it is null, the
        // reader sees no field 21 and keeps null.
        if (boxed != null) {
            out.writeInt(262165);
            out.writeInt(boxed.booleanValue() ? 1 : 0);
        }
        longValue = this.long22;
        out.writeInt(524310);
        out.writeLong(longValue);
        ParcelWriter.writeStringList(out, 23, this.list23, false);
        ParcelWriter.writeString(out, 24, this.string24, false);
        ParcelWriter.writeString(out, 25, this.string25, false);
        ParcelWriter.endObjectHeader(out, headerStart);
    }
}
