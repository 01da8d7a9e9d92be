package app.ads;

import android.os.IBinder;
import android.os.Parcel;

/**
 * The ad SDK's binder proxy base: app.proto.BinderProxy (a parcel with the interface token, a call that reads the
 * reply's exception), with the one-way call, under the names the ad proxies call them by.
 */
public class BinderProxyBase extends app.proto.BinderProxy {
    public BinderProxyBase(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    /** Sends without waiting for the other side; there is no reply. */
    public final void transactOneWay(int code, Parcel data) {
        try {
            this.binder.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (Throwable thrown) {
            throw BinderProxyBase.<RuntimeException>rethrow(thrown);
        } finally {
            data.recycle();
        }
    }

    // Lets the RemoteException of transact reach the callers that catch it, as app.proto.BinderProxy does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final Parcel obtainParcel() {
        return newInterfaceParcel();
    }

    public final Parcel obtainData() {
        return newInterfaceParcel();
    }

    public final Parcel obtainRequest() {
        return newInterfaceParcel();
    }

    public final Parcel newParcel() {
        return newInterfaceParcel();
    }

    public final Parcel obtainAndWriteInterfaceToken() {
        return newInterfaceParcel();
    }

    public final Parcel transact(int code, Parcel data) {
        return transactForReply(code, data);
    }

    public final Parcel transactForResult(int code, Parcel data) {
        return transactForReply(code, data);
    }

    public final Parcel transactAndRead(int code, Parcel data) {
        return transactForReply(code, data);
    }

    public final Parcel transactAndReadException(int code, Parcel data) {
        return transactForReply(code, data);
    }

    public final Parcel transactAndReadReply(int code, Parcel data) {
        return transactForReply(code, data);
    }

    public final Parcel transactWithReply(int code, Parcel data) {
        return transactForReply(code, data);
    }

    public final Parcel sendForReply(int code, Parcel data) {
        return transactForReply(code, data);
    }

    public final void sendTransaction(int code, Parcel data) {
        transactVoid(code, data);
    }

    public final void send(int code, Parcel data) {
        transactVoid(code, data);
    }

    public final void sendParcel(int code, Parcel data) {
        transactVoid(code, data);
    }

    public final void transactNoReply(int code, Parcel data) {
        transactVoid(code, data);
    }

    public final void sendOneway(int code, Parcel data) {
        transactOneWay(code, data);
    }

    public final void transactOneway(int code, Parcel data) {
        transactOneWay(code, data);
    }

    public final void transactNoResult(int code, Parcel data) {
        transactVoid(code, data);
    }

    public final void sendRequest(int code, Parcel data) {
        transactVoid(code, data);
    }
}
