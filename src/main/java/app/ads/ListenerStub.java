/*
 * Binder stub that decodes incoming transactions by code and forwards them to the ComicHost it
 * casts itself to. Code 1 installs a remote callback and then calls skipNext, code 2 reports an
 * error string, and code 3 delivers an AdParcelable. Unknown codes return false without writing a
 * reply; handled codes write no-exception and return true.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.ads.StringDecoder;

public abstract class ListenerStub extends BinderBase2 implements StateCallback {

    public ListenerStub() {
        super(StringDecoder.decode(""));
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1: {
                IBinder binder = data.readStrongBinder();
                RemoteCallback callback;
                if (binder == null) {
                    callback = null;
                } else {
                    IInterface iin = binder.queryLocalInterface(StringDecoder.decode(""));
                    // queryLocalInterface returns the local object when the binder lives in this
                    // process; otherwise the raw binder is wrapped in a ServiceProxy11. A null
                    // binder clears the callback.
                    callback = iin instanceof RemoteCallback ? (RemoteCallback) iin : new ServiceProxy11(binder);
                }
                // The cast means only a ComicHost subclass can take this transaction without a
                // ClassCastException.
                ComicHost host = (ComicHost) this;
                host.callbackHolder.callback = callback;
                host.listenerHolder.listener.skipNext();
                break;
            }
            case 2: {
                String error = data.readString();
                ((ComicHost) this).listenerHolder.listener.onError(0, error);
                break;
            }
            case 3: {
                AdParcelable adParcelable = ParcelHelper.readTyped(data, AdParcelable.CREATOR);
                ((ComicHost) this).listenerHolder.listener.onCallback(adParcelable);
                break;
            }
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
