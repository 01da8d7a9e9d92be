package app.proto;

import android.os.Bundle;
import android.os.Parcel;
import app.ads.ParcelHelper;
import strings.Strings;

// The receiving side of a bundle callback: a bundle sent to it is answered with the one it returns.
public abstract class AbstractLocalProxy extends InterfaceBinder implements BundleCallback {
    public static final int KIND = 0;

    protected AbstractLocalProxy() {
        super(Strings.decode(""));
    }

    @Override
    public final boolean onTransactInternal(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        Bundle answer = sendBundle(ParcelHelper.readParcelable(data, Bundle.CREATOR));
        reply.writeNoException();
        ParcelHelper.writeReturnParcelable(reply, answer);
        return true;
    }
}
