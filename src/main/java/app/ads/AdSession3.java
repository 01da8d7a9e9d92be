/*
 * Describes the SDK's version and writes it as a safe parcel with fields 2 to 6. The short
 * constructor builds the version string by appending the primary number, the secondary number and
 * a build digit to a decoded prefix. The long constructor stores its values as given.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

/** The SDK's version: its version string and numbers, whether it is built into the app, whether it is the lite SDK. */
public final class AdSession3 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdSession3> CREATOR = new ParcelCreator();

    public final String clientVersion;
    public final int primaryValue;
    public final int secondaryValue;
    public final boolean debug;
    public final boolean liteSdk;

    public AdSession3(int primaryValue, int secondaryValue, boolean debug, boolean loaded, boolean liteSdk) {
        // The last part is 0 when debug is set, otherwise 2 when loaded is set, otherwise 1. For
        // example, (12, 34, false, true, false) gives the prefix plus "12.34.2". loaded goes into
        // this string only and is not kept as a field.
        this(StringDecoder.decode("") + primaryValue + "." + secondaryValue + "." + (debug ? "0" : loaded ? "2" : "1"),
                primaryValue, secondaryValue, debug, liteSdk);
    }

    public AdSession3(String clientVersion, int primaryValue, int secondaryValue, boolean debug, boolean liteSdk) {
        this.clientVersion = clientVersion;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.debug = debug;
        this.liteSdk = liteSdk;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.clientVersion, false);
        // Each int header carries the field id in its low 16 bits and a size of 4 in its high
        // bits: 262147 is 0x40003, field 3, up through 262150 for field 6. The two booleans are
        // written as the ints 1 and 0.
        parcel.writeInt(262147);
        parcel.writeInt(this.primaryValue);
        parcel.writeInt(262148);
        parcel.writeInt(this.secondaryValue);
        parcel.writeInt(262149);
        parcel.writeInt(this.debug ? 1 : 0);
        parcel.writeInt(262150);
        parcel.writeInt(this.liteSdk ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
