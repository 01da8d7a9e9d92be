package app.ads;

import android.os.Parcel;

/**
 * The binder stub of a rewarded ad's load listener ({@link ResultListener2}): 1 loaded, 2 an error code, 3 the error.
 */
public abstract class ListenerBase extends BinderBase2 implements ResultListener2 {
    public ListenerBase() {
        super(StringDecoder.decode(""));
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                onComplete();
                break;
            case 2:
                onErrorCode(data.readInt());
                break;
            case 3:
                onResult(ParcelHelper.readParcelable(data, AdParcelable.CREATOR));
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
