/*
 * Parcelable pair of a status message and an integer code, written in the safe-parcel field
 * format. A null message is stored as empty text, so message is never null. writeToParcel writes
 * the string as field 1 and the int as field 2, inside a header that is begun before them and
 * ended after them.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

public final class StatusInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StatusInfo> CREATOR;
    public final int code;
    public final String message;

    public StatusInfo(String str, int i) {
        if (str == null) {
            str = "";
        }
        this.message = str;
        this.code = i;
    }

    static {
        CREATOR = new StatusInfoCreator();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginHeader returns the position that endHeader later uses to fill in the length; the
        // incoming flags value i is overwritten.
        i = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.message, false);
        int i2 = this.code;
        // header of field 2 with a size of four bytes
        parcel.writeInt(262146);
        parcel.writeInt(i2);
        ParcelWriter.endHeader(parcel, i);
    }
}
