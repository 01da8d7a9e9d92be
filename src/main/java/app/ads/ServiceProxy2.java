/*
 * Client-side binder proxy with three calls. Each sends a request parcel under a fixed transaction
 * code and reads one value from the reply: a name, a wrapped object, or whether an object was
 * handled.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import dynamic.IObjectWrapper;

import app.ads.StringDecoder;

public final class ServiceProxy2 extends BinderProxyBase implements ServiceInterface2 {
    public ServiceProxy2(IBinder iBinder) {
        super(iBinder, StringDecoder.decode(""));
    }

    @Override
    public final String getName() {
        // The reply is read before recycle because a recycled parcel can be reused and must not be
        // read afterwards.
        Parcel reply = transactForReply(4, obtainParcel());
        String name = reply.readString();
        reply.recycle();
        return name;
    }

    @Override
    public final IObjectWrapper getValue() {
        Parcel reply = transactForReply(9, obtainParcel());
        IObjectWrapper value = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return value;
    }

    @Override
    public final boolean handle(IObjectWrapper view) {
        Parcel data = obtainParcel();
        ParcelHelper.writeInterface(data, view);
        Parcel reply = transactForReply(10, data);
        // Any nonzero int in the reply counts as handled.
        boolean handled = reply.readInt() != 0;
        reply.recycle();
        return handled;
    }
}
