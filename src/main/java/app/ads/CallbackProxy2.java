/*
 * Client-side binder proxy. Each method packs its arguments into a parcel from obtainParcel and
 * sends it under a fixed transaction code from 2 to 7. getStatus and getConfig wait for a reply
 * and turn the binder it carries into a typed interface, using an in-process implementation when
 * there is one. The other methods send their data and read nothing back.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import dynamic.IObjectWrapper;
import app.ads.StringDecoder;

public final class CallbackProxy2 extends BinderProxyBase implements ConnectionService {
    public CallbackProxy2(IBinder iBinder) {
        super(iBinder, StringDecoder.decode(""));
    }

    @Override
    public final void registerCallback(IObjectWrapper wrapper, RemoteCallback callback) {
        Parcel obtainParcel = obtainParcel();
        // The wrapper is written before the callback, so the receiving side has to read them in
        // that same order, as with any Parcel.
        ParcelHelper.write(obtainParcel, wrapper);
        ParcelHelper.write(obtainParcel, callback);
        transact(4, obtainParcel);
    }

    @Override
    public final AdHandle getStatus() {
        Parcel reply = transactForReply(2, obtainParcel());
        IBinder binder = reply.readStrongBinder();
        AdHandle handle = null;
        // A null binder in the reply gives a null handle rather than a proxy.
        if (binder != null) {
            IInterface local = binder.queryLocalInterface(StringDecoder.decode(""));
            // queryLocalInterface returns the local object when the service runs in this process,
            // so no proxy is made; otherwise calls go through a new AdHandleProxy.
            handle = local instanceof AdHandle ? (AdHandle) local : new AdHandleProxy(binder);
        }
        // The reply is recycled only after its binder has been read.
        reply.recycle();
        return handle;
    }

    @Override
    public final void bindListener(ServiceCallback listener) {
        Parcel data = obtainParcel();
        ParcelHelper.writeInterface(data, listener);
        sendTransaction(3, data);
    }

    @Override
    public final ItemService getConfig() {
        Parcel reply = transactForReply(5, obtainParcel());
        IBinder binder = reply.readStrongBinder();
        ItemService config = null;
        if (binder != null) {
            IInterface local = binder.queryLocalInterface(StringDecoder.decode(""));
            config = local instanceof ItemService ? (ItemService) local : new ItemServiceProxy(binder);
        }
        reply.recycle();
        return config;
    }

    @Override
    public final void setActive(boolean active) {
        Parcel data = obtainParcel();
        // The boolean is sent as an int, 1 for true and 0 for false.
        data.writeInt(active ? 1 : 0);
        sendTransaction(6, data);
    }

    @Override
    public final void unbindListener(ResultListener listener) {
        Parcel data = obtainParcel();
        ParcelHelper.writeInterface(data, listener);
        sendTransaction(7, data);
    }
}
