package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import ads.AdapterResponseInfo;
import ads.ExtendedAdResponse;
import ads.MediationAdapterInfo;
import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

/**
 * An ad error as it crosses a binder: code, message, domain, the error that caused it, and the binder of the
 * response info of a failed load.
 */
public final class AdParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdParcelable> CREATOR = new AdParcelableCreator();
    public final int code;
    public final String message;
    public final String domain;
    public final AdParcelable cause;
    public final IBinder binder;

    public AdParcelable(int code, String message, String domain, AdParcelable cause, IBinder binder) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.binder = binder;
    }

    /** The error as the app sees it. */
    public final AdapterResponseInfo toError() {
        AdParcelable cause = this.cause;
        return new AdapterResponseInfo(code, message, domain, cause == null ? null : new AdapterResponseInfo(cause.code, cause.message, cause.domain));
    }

    /** The load error as the app sees it, with the response info of the failed load when there is one. */
    public final ExtendedAdResponse getAdResponse() {
        AdParcelable cause = this.cause;
        AdapterResponseInfo causeError = cause == null ? null : new AdapterResponseInfo(cause.code, cause.message, cause.domain);
        MediationAdapterInfo responseInfo = null;
        if (binder != null) {
            IInterface local = binder.queryLocalInterface(StringDecoder.decode(""));
            if (local instanceof ItemService) {
                responseInfo = new MediationAdapterInfo((ItemService) local);
            }
        }
        return new ExtendedAdResponse(code, message, domain, causeError, responseInfo);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(parcel, 20293);
        // header of field 1 with a size of four bytes
        parcel.writeInt(262145);
        parcel.writeInt(this.code);
        ParcelWriter.writeString(parcel, 2, this.message, false);
        ParcelWriter.writeString(parcel, 3, this.domain, false);
        ParcelWriter.writeParcelable(parcel, 4, this.cause, flags, false);
        ParcelWriter.writeBinder(parcel, 5, this.binder, false);
        ParcelWriter.endHeader(parcel, start);
    }
}
