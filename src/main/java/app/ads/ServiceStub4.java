/*
 * Binder stub for a control interface. asInterface turns an IBinder into ServiceCallbacks, and
 * dispatchTransaction decodes transaction codes 1 to 24 into calls on abstract methods a subclass
 * implements. Codes 7, 10, 12 and 19 read their arguments but make no call. A handled code writes
 * no-exception to the reply and returns true, while an unknown code returns false.
 */
package app.ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.ads.StringDecoder;

public abstract class ServiceStub4 extends BinderBase2 implements ServiceCallbacks {

    public ServiceStub4() {
        super(StringDecoder.decode(""));
    }

    /**
     * Returns null for a null binder and the local object when it already implements
     * ServiceCallbacks in this process. Any other binder is wrapped in a ServiceProxy5.
     */
    public static ServiceCallbacks asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(StringDecoder.decode(""));
        if (iin instanceof ServiceCallbacks) {
            return (ServiceCallbacks) iin;
        }
        return new ServiceProxy5(obj);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Parcel values carry no names, so each case must read exactly what the proxy wrote, in
        // the same order; any mismatch misreads the arguments that follow.
        switch (code) {
            case 1:
                play();
                break;
            case 2:
                pause();
                break;
            case 3:
                setRepeatMode(data.readInt());
                break;
            case 4:
                stop();
                break;
            case 5:
                seekToStart();
                break;
            case 6:
                skipNext();
                break;
            case 7: {
                // The listener is only checked, not kept.
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iin = binder.queryLocalInterface(StringDecoder.decode(""));
                    if (!(iin instanceof RemoteListener)) {
                        StringDecoder.decode("");
                    }
                }
                break;
            }
            case 8:
                skipPrevious();
                break;
            case 9:
                // Java evaluates arguments left to right, so the first string written becomes the
                // first parameter.
                onNamedValue(data.readString(), data.readString());
                break;
            case 10: {
                // The handler is only checked, not kept.
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iin = binder.queryLocalInterface(StringDecoder.decode(""));
                    if (!(iin instanceof RemoteHandler)) {
                        StringDecoder.decode("");
                    }
                }
                // The trailing string argument is read and dropped.
                data.readString();
                break;
            }
            case 11:
                prepare();
                break;
            case 12:
                // The string is read and dropped; no method is called.
                data.readString();
                break;
            case 13:
                fastForward();
                break;
            case 14:
                onInfo(ParcelHelper.readTyped(data, ParcelableItem3.CREATOR));
                break;
            case 15:
                release();
                break;
            case 16: {
                IBinder binder = data.readStrongBinder();
                ResponseInfo2 responseInfo;
                if (binder == null) {
                    responseInfo = null;
                } else {
                    IInterface iin = binder.queryLocalInterface(StringDecoder.decode(""));
                    // The same local-or-proxy choice as asInterface, with RemoteInfoProxy used for
                    // remote binders; a null binder passes null to onItemChanged.
                    responseInfo = iin instanceof ResponseInfo2 ? (ResponseInfo2) iin : new RemoteInfoProxy(binder);
                }
                onItemChanged(responseInfo);
                break;
            }
            case 17:
                setVolume(data.readInt());
                break;
            case 18:
                resume();
                break;
            case 19:
                // The Bundle is unparceled and discarded.
                ParcelHelper.readTyped(data, Bundle.CREATOR);
                break;
            case 20:
                rewind();
                break;
            case 21:
                setTitle(data.readString());
                break;
            case 22:
                // The int is read before the string, matching the write order.
                onError(data.readInt(), data.readString());
                break;
            case 23:
                onCallback(ParcelHelper.readTyped(data, AdParcelable.CREATOR));
                break;
            case 24:
                onProgress(ParcelHelper.readTyped(data, AdParcelable.CREATOR));
                break;
            default:
                return false;
        }
        // The no-exception header lets the caller's exception check pass before it reads any
        // result.
        reply.writeNoException();
        return true;
    }
}
