package app.ads;

import android.os.Parcel;

import app.ads.StringDecoder;

public abstract class ServiceStub5 extends BinderBase2 implements AdEventListener {
    public ServiceStub5() {
        super(StringDecoder.decode(""));
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel data, Parcel reply, int flags) {
        switch (i) {
            case 1: {
                onClosed();
                break;
            }
            case 2: {
                onFailed(data.readInt());
                break;
            }
            case 3: {
                break;
            }
            case 4: {
                onLeftApplication();
                break;
            }
            case 5: {
                onLoaded();
                break;
            }
            case 6: {
                onOpened();
                break;
            }
            case 7: {
                onClicked();
                break;
            }
            case 8: {
                onFailedWithError(ParcelHelper.createParcelable(data, AdParcelable.CREATOR));
                break;
            }
            default: {
                return false;
            }
        }
        reply.writeNoException();
        return true;
    }
}
