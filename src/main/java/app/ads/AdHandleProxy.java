/*
 * Sends the calls of a remote full-screen ad across a binder. Each method fills a parcel from
 * obtainParcel with its arguments and sends it under a fixed transaction code (4, 34, 40, 44 or
 * 45), which the remote side's dispatch must match. loadAd is the only call that reads a reply.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.IObjectWrapper;

/**
 * The proxy of a remote {@link AdHandle}: the calls of the remote ad manager ({@link AdManagerStub}) that a full-screen
 * ad uses, under their transaction codes there.
 */
public final class AdHandleProxy extends BinderProxyBase implements AdHandle {
    public AdHandleProxy(IBinder binder) {
        super(binder, StringDecoder.decode(""));
    }

    @Override
    public final boolean loadAd(AdRequestParcel request) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.writeParcelable(data, request);
        Parcel reply = transactForReply(4, data);
        // The result comes back as an int, and any nonzero value counts as loaded. The reply is
        // read before it is recycled, because recycling returns the parcel to the pool and its
        // contents can no longer be relied on.
        boolean loaded = reply.readInt() != 0;
        reply.recycle();
        return loaded;
    }

    @Override
    public final void setMuted(boolean muted) throws RemoteException {
        Parcel data = obtainParcel();
        // The boolean goes over as an int, 1 for true and 0 for false, so the receiver must read
        // an int here.
        data.writeInt(muted ? 1 : 0);
        sendTransaction(34, data);
    }

    @Override
    public final void setOpenListener(OpenListener listener) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.writeInterface(data, listener);
        sendTransaction(40, data);
    }

    @Override
    public final void showAd(IObjectWrapper activity) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.writeInterface(data, activity);
        sendTransaction(44, data);
    }

    @Override
    public final void setCallback(ResultListener4 callback) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.writeInterface(data, callback);
        sendTransaction(45, data);
    }
}
