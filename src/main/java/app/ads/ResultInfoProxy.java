/*
 * Reads five values from a remote object, one binder transaction each: codes 1 to 5 reply with an
 * object wrapper, a Uri, a double and two ints. Each getter sends a fresh parcel from
 * obtainParcel, reads one value from the reply and then recycles the reply.
 */
package app.ads;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;

import dynamic.IObjectWrapper;

// Client side of a remote ad image (ImageInfoStub): its drawable, uri, scale, width and height over binder codes 1 to 5.
public final class ResultInfoProxy extends BinderProxyBase implements ResultInfo {
    public ResultInfoProxy(IBinder binder) {
        super(binder, StringDecoder.decode(""));
    }

    @Override
    public final IObjectWrapper getExtras() {
        Parcel reply = transactForReply(1, obtainParcel());
        IObjectWrapper extras = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The reply is recycled only after its value is read out; reading afterwards would use a
        // recycled parcel.
        reply.recycle();
        return extras;
    }

    @Override
    public final Uri getUri() {
        Parcel reply = transactForReply(2, obtainParcel());
        Uri uri = ParcelHelper.readParcelable(reply, Uri.CREATOR);
        reply.recycle();
        return uri;
    }

    @Override
    public final double getScore() {
        Parcel reply = transactForReply(3, obtainParcel());
        double scale = reply.readDouble();
        reply.recycle();
        return scale;
    }

    @Override
    public final int getPriority() {
        return readInt(4);
    }

    @Override
    public final int getType() {
        return readInt(5);
    }

    /**
     * Codes 4 and 5 share this because each reply holds a single int.
     */
    private int readInt(int code) {
        Parcel reply = transactForReply(code, obtainParcel());
        int value = reply.readInt();
        reply.recycle();
        return value;
    }
}
