/*
 * Reads each incoming transaction by its code and calls the matching OpenListener method with the
 * unpacked argument; handled codes write a no-exception reply and return true, others return false
 * with no reply written.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * The binder stub of an {@link OpenListener}: 1 the loaded ad, 2 an error code, 3 the error.
 */
public abstract class ResponseCallbackBase extends BinderBase2 implements OpenListener {
    public ResponseCallbackBase() {
        super(StringDecoder.decode(""));
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1: {
                IBinder binder = data.readStrongBinder();
                ConnectionService service = null;
                if (binder != null) {
                    // A binder from this process returns its own ConnectionService, used as is;
                    // any other is wrapped in a CallbackProxy2, and a null binder gives a null
                    // service.
                    IInterface local = binder.queryLocalInterface(StringDecoder.decode(""));
                    service = local instanceof ConnectionService ? (ConnectionService) local : new CallbackProxy2(binder);
                }
                onResponseStarted(service);
                break;
            }
            case 2:
                onStatusChanged(data.readInt());
                break;
            case 3:
                onDataReceived(ParcelHelper.readParcelable(data, AdParcelable.CREATOR));
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
