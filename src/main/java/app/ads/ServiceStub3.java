package app.ads;

import android.os.Parcel;
import text.Strings;

public abstract class ServiceStub3 extends BinderBase2 implements VideoControls {

    public ServiceStub3() {
        super(Strings.decode(""));
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        ClassLoader dexLoader;
        switch (code) {
            case 1:
                ((AdListenerWrapper) this).callbacks.onVideoStart();
                break;
            case 2:
                ((AdListenerWrapper) this).callbacks.getClass();
                break;
            case 3:
                ((AdListenerWrapper) this).callbacks.onVideoPause();
                break;
            case 4:
                ((AdListenerWrapper) this).callbacks.onVideoEnd();
                break;
            case 5:
                dexLoader = ParcelHelper.classLoader;
                // The flag is read from the parcel but not used.
                data.readInt();
                ((AdListenerWrapper) this).callbacks.getClass();
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
