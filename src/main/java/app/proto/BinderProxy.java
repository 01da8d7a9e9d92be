/*
 * Client-side wrapper that sends calls to a remote binder under one fixed interface descriptor. A
 * caller takes a parcel from newInterfaceParcel, which already holds the interface token, writes
 * its arguments, and hands it to transactVoid or transactForReply; both make a two-way call and
 * rethrow any exception the remote side wrote into the reply. Either call recycles the payload
 * parcel, so the caller must not touch it afterwards.
 */
package app.proto;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class BinderProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public final Parcel newInterfaceParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    public final void transactVoid(int transactionId, Parcel payload) {
        try {
            Parcel replyPayload = Parcel.obtain();
            try {
                this.binder.transact(transactionId, payload, replyPayload, 0);
                replyPayload.readException();
            } finally {
                payload.recycle();
                replyPayload.recycle();
            }
        } catch (Throwable localThrowable) {
            throw rethrowUnchecked(localThrowable);
        }
    }

    public final Parcel transactForReply(int transactionId, Parcel payload) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.binder.transact(transactionId, payload, reply, 0);
                // On success the reply is returned unrecycled, so the caller reads it and must
                // recycle it; it is recycled here only when a runtime exception escapes.
                reply.readException();
            } catch (RuntimeException localRuntimeException) {
                reply.recycle();
                throw localRuntimeException;
            } finally {
                payload.recycle();
            }
            return reply;
        } catch (Throwable localThrowable) {
            throw rethrowUnchecked(localThrowable);
        }
    }

    public BinderProxy(IBinder paramIBinder, String paramString) {
        this.binder = paramIBinder;
        this.descriptor = paramString;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    // Lets the checked exceptions of transact propagate without being declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
