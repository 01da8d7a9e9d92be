/*
 * Binder stub that turns transaction codes 1 to 16 into calls on the AdManager methods a subclass
 * implements. It reads each argument from the data parcel in the order the caller wrote it. After
 * each call it writes a no-exception marker and any return value to the reply. Binder arguments
 * are converted to local interfaces: an object in this process is used directly and a remote one
 * is wrapped in a proxy. Unknown codes return false.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

import app.ads.StringDecoder;
import dynamic.IObjectWrapper;

public abstract class ParcelableStub extends BinderBase2 implements AdManager {
    public ParcelableStub() {
        super(StringDecoder.decode(""));
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                pause();
                reply.writeNoException();
                return true;
            case 2:
                setVolume(data.readFloat());
                reply.writeNoException();
                return true;
            case 3:
                setAdUnitId(data.readString());
                reply.writeNoException();
                return true;
            case 4:
                ClassLoader classLoader = ParcelHelper.classLoader;
                // Booleans arrive as ints, and any non-zero value means true.
                setMuted(data.readInt() != 0);
                reply.writeNoException();
                return true;
            case 5:
                // The binder is read before the string, matching the caller's write order. Case 6
                // reads the same two values in the reverse order.
                loadAd(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readString());
                reply.writeNoException();
                return true;
            case 6:
                showAd(data.readString(), IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 7:
                float volume = getVolume();
                reply.writeNoException();
                reply.writeFloat(volume);
                return true;
            case 8:
                boolean isLoading = isLoading();
                reply.writeNoException();
                ClassLoader classLoader2 = ParcelHelper.classLoader;
                // Sent as 1 or 0.
                reply.writeInt(isLoading ? 1 : 0);
                return true;
            case 9:
                String mediationId = getMediationId();
                reply.writeNoException();
                reply.writeString(mediationId);
                return true;
            case 10:
                setUserId(data.readString());
                reply.writeNoException();
                return true;
            case 11:
                setAdCallback(AdapterFactory.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 12:
                IBinder readStrongBinder2 = data.readStrongBinder();
                ItemsCallback iface;
                // A null binder gives a null listener rather than a proxy.
                if (readStrongBinder2 == null) {
                    iface = null;
                } else {
                    // queryLocalInterface returns the object itself when it lives in this process
                    // under a matching descriptor; otherwise calls go through a BinderProxy.
                    IInterface queryLocalInterface = readStrongBinder2.queryLocalInterface(StringDecoder.decode(""));
                    iface = queryLocalInterface instanceof ItemsCallback ? (ItemsCallback) queryLocalInterface : new BinderProxy(readStrongBinder2);
                }
                setListener(iface);
                reply.writeNoException();
                return true;
            case 13:
                List adInfos = getAdInfos();
                reply.writeNoException();
                // Written with writeTypedList, so each element must be Parcelable and the reader
                // needs the matching creator.
                reply.writeTypedList(adInfos);
                return true;
            case 14:
                // The app event data is rebuilt through AppEventData.CREATOR.
                setAppEventListener(ParcelHelper.readParcelable(data, AppEventData.CREATOR));
                reply.writeNoException();
                return true;
            case 15:
                destroy();
                reply.writeNoException();
                return true;
            case 16:
                IBinder readStrongBinder3 = data.readStrongBinder();
                // Stays null when no binder was sent. Otherwise it is resolved as in case 12, with
                // a remote binder wrapped in ConfigProxy2.
                ConfigListener videoOptions = null;
                if (readStrongBinder3 != null) {
                    IInterface queryLocalInterface2 = readStrongBinder3.queryLocalInterface(StringDecoder.decode(""));
                    videoOptions = queryLocalInterface2 instanceof ConfigListener ? (ConfigListener) queryLocalInterface2 : new ConfigProxy2(readStrongBinder3);
                }
                setVideoOptions(videoOptions);
                reply.writeNoException();
                return true;
            default:
                // Unknown codes are reported as not handled.
                return false;
        }
    }
}
