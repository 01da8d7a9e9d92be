/*
 * Parcelable result of a check: a success flag, an optional error message and a status code. The
 * constructor maps the raw code through lookupSmallValue and subtracts one; writeToParcel writes
 * fields 1 to 3.
 */
package app.playservices;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;
import proto.binding.ByteArrayDecoder;

import javax.annotation.Nullable;

public final class StatusResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StatusResult> CREATOR = new StatusResultCreator();

    public final boolean success;

    @Nullable
    public final String errorMessage;

    public final int statusCode;

    public StatusResult(boolean success, String errorMessage, int rawStatusCode) {
        this.success = success;
        this.errorMessage = errorMessage;
        // The stored value is the lookup result minus one, so a lookup of 1 gives statusCode 0.
        this.statusCode = ByteArrayDecoder.lookupSmallValue(rawStatusCode) - 1;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        // Field header: value size 4 in the high half, field id in the low half.
        out.writeInt(262145);
        out.writeInt(this.success ? 1 : 0);
        ParcelWriter.writeString(out, 2, this.errorMessage, false);
        out.writeInt(262147);
        // Writes the mapped statusCode, not the rawStatusCode given to the constructor.
        out.writeInt(this.statusCode);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
