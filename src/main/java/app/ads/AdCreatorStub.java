package app.ads;

import android.os.Parcel;

import app.ads.StringDecoder;
import dynamic.IObjectWrapper;

/** The stub side of {@link RemoteServiceAccessor}, as the module that creates the ad service implements it; {@link LoaderProxy} is its proxy. */
public abstract class AdCreatorStub extends BinderBase2 implements RemoteServiceAccessor {
    public AdCreatorStub() {
        super(StringDecoder.decode(""));
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
        AdListener listener = AdapterFactory.asInterface(data.readStrongBinder());
        int version = data.readInt();
        IntentCallback service = getRemoteService(wrapper, listener, version);
        reply.writeNoException();
        ParcelHelper.writeStrongInterface(reply, service);
        return true;
    }

    public static final int FLAG = 0;
}
