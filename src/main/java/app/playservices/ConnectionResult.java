/*
 * Carries the outcome of a connection attempt: an error code with an optional PendingIntent and
 * message. It also writes itself into a Parcel with numbered fields. The shorter constructors fix
 * the version at 1, and SUCCESS is the shared instance for code 0. equals and hashCode compare
 * only the code, intent and message, so two results that differ only in version are equal.
 * toString turns the code into a readable label for logging.
 */
package app.playservices;

import android.app.PendingIntent;
import android.os.Parcel;

import androidx.annotation.RecentlyNonNull;

import app.account.service.Objects2;
import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;
import strings.Strings;

import java.util.Arrays;

public final class ConnectionResult extends AbstractSafeParcelable {

    /**
     * Written to the parcel as field 1 but ignored by equals and hashCode.
     */
    public final int version;

    public final int errorCode;

    public final PendingIntent pendingIntent;

    public final String errorMessage;

    public ConnectionResult(int version, int errorCode, PendingIntent pendingIntent,
                            String errorMessage) {
        this.version = version;
        this.errorCode = errorCode;
        this.pendingIntent = pendingIntent;
        this.errorMessage = errorMessage;
    }

    public ConnectionResult(int errorCode) {
        this(1, errorCode, null, null);
    }

    public ConnectionResult(int errorCode, PendingIntent pendingIntent) {
        this(1, errorCode, pendingIntent, null);
    }

    /**
     * Shared instance with version 1, code 0, no intent and no message.
     */
    @RecentlyNonNull
    public static final ConnectionResult SUCCESS = new ConnectionResult(0);

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof ConnectionResult)) {
            return false;
        }
        ConnectionResult other = (ConnectionResult) object;
        // Version is left out here and in hashCode, which keeps the two consistent with each
        // other.
        return this.errorCode == other.errorCode
                && Objects2.equal(this.pendingIntent, other.pendingIntent)
                && Objects2.equal(this.errorMessage, other.errorMessage);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.errorCode, this.pendingIntent, this.errorMessage});
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        // Each listed code gets a fixed label. The order of the cases has no effect because every
        // case breaks.
        Objects2.ToStringHelper toStringHelper = new Objects2.ToStringHelper(this);
        String errorString;
        switch (this.errorCode) {
            case -1:
                errorString = Strings.get("");
                break;
            case 0:
                errorString = Strings.get("");
                break;
            case 1:
                errorString = Strings.get("");
                break;
            case 2:
                errorString = Strings.get("");
                break;
            case 3:
                errorString = Strings.get("");
                break;
            case 5:
                errorString = Strings.get("");
                break;
            case 7:
                errorString = Strings.get("");
                break;
            case 8:
                errorString = Strings.get("");
                break;
            case 9:
                errorString = Strings.get("");
                break;
            case 14:
                errorString = Strings.get("");
                break;
            case 15:
                errorString = Strings.get("");
                break;
            case 16:
                errorString = Strings.get("");
                break;
            case 17:
                errorString = Strings.get("");
                break;
            case 18:
                errorString = Strings.get("");
                break;
            case 20:
                errorString = Strings.get("");
                break;
            case 13:
                errorString = Strings.get("");
                break;
            case 10:
                errorString = Strings.get("");
                break;
            case 99:
                errorString = Strings.get("");
                break;
            case 6:
                errorString = Strings.get("");
                break;
            case 1500:
                errorString = Strings.get("");
                break;
            case 21:
                errorString = Strings.get("");
                break;
            case 19:
                errorString = Strings.get("");
                break;
            case 22:
                errorString = Strings.get("");
                break;
            case 23:
                errorString = Strings.get("");
                break;
            case 24:
                errorString = Strings.get("");
                break;
            case 11:
                errorString = Strings.get("");
                break;
            case 4:
                errorString = Strings.get("");
                break;
            default:
                // Codes with no case, such as 12 or 1000, fall through to a label built from the
                // number itself.
                errorString = new StringBuilder(31).append("").append(errorCode).append("").toString();
                break;
        }
        // The code label, intent and message are always added in this order, so the text keeps the
        // same shape.
        toStringHelper.add(Strings.get(""), errorString);
        toStringHelper.add(Strings.get(""), this.pendingIntent);
        toStringHelper.add(Strings.get(""), this.errorMessage);
        return toStringHelper.toString();
    }

    @Override
    public void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
        // Opens an object header; finishObjectHeader closes it later using the returned position.
        int disposition = ParcelWriter.beginObjectHeader(dest, 20293);
        // 字段头：(长度 << 16) | 字段编号
        dest.writeInt(262145);
        // The header just written, 262145, is 4 << 16 | 1: field 1 with four bytes, which holds
        // the version.
        dest.writeInt(this.version);
        // Likewise, 262146 is 4 << 16 | 2, the four-byte field 2 for the error code.
        dest.writeInt(262146);
        dest.writeInt(this.errorCode);
        // The intent and message use field numbers 3 and 4. Changing any field number changes the
        // parcel layout.
        ParcelWriter.writeParcelableField(dest, 3, this.pendingIntent, flags, false);
        ParcelWriter.writeStringField(dest, 4, this.errorMessage, false);
        // Closes the header opened at the start of the method.
        ParcelWriter.finishObjectHeader(dest, disposition);
    }

    @RecentlyNonNull
    public static final android.os.Parcelable.Creator<ConnectionResult> CREATOR = new ConnectionResultCreator();
}
