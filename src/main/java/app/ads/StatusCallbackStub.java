package app.ads;

import android.os.Parcel;

import java.util.List;

/**
 * The receiving end of the initialization callback: a binder whose call 1 brings the adapters' statuses, handed to
 * {@link #onItemsAvailable}.
 */
public abstract class StatusCallbackStub extends BinderBase2 implements ItemsCallback {
    public StatusCallbackStub() {
        super(StringDecoder.decode(""));
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        List<ParcelableMessage> statuses = data.createTypedArrayList(ParcelableMessage.CREATOR);
        onItemsAvailable(statuses);
        reply.writeNoException();
        return true;
    }
}
