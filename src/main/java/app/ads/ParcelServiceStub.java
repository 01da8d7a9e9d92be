/*
 * A binder stub that turns incoming transactions into FileCallback calls. Code 1 reads a
 * ParcelFileDescriptor for onFileReady and code 2 reads a StatusInfo for onStatusReceived. Any
 * other code returns false and leaves the reply untouched.
 */
package app.ads;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import app.ads2.StatusInfo;
import app.ads.StringDecoder;

public abstract class ParcelServiceStub extends BinderBase2 implements FileCallback
{
    public ParcelServiceStub() {
        super(StringDecoder.decode(""));
    }
    
    @Override
    public final boolean dispatchTransaction(final int code, final Parcel parcel, final Parcel reply, final int flags) {
        if (code == 1) {
            final ParcelFileDescriptor parcelFileDescriptor = ParcelHelper.createTyped(parcel, ParcelFileDescriptor.CREATOR);
            onFileReady(parcelFileDescriptor);
        }
        else {
            if (code != 2) {
                return false;
            }
            final StatusInfo statusInfo = ParcelHelper.createTyped(parcel, StatusInfo.CREATOR);
            onStatusReceived(statusInfo);
        }
        // Written only after the callback returns, so an exception from the callback escapes
        // before any success marker is written.
        reply.writeNoException();
        return true;
    }
}
