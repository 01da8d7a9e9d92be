/*
 * Unpacks Binder transactions for the EventForwarder that the subclass must also implement: code 1
 * forwards an event, code 2 replies with an identity hash, and any other code returns false so the
 * transaction counts as unhandled.
 */
package app.proto;

import android.os.Bundle;
import android.os.Parcel;
import app.text.Strings;
import app.ads.ParcelHelper;

public abstract class BinderStub extends InterfaceBinder implements EventInterceptor {

    public BinderStub() {
        super(Strings.decode(""));
    }

    @Override
    public final boolean onTransactInternal(int code, Parcel data, Parcel reply, int flags) {

        switch (code) {
            case 1: {
                // Fields must be read in the order the sender wrote them: two strings, a typed
                // Bundle, then a long.
                String eventName = data.readString();
                String params = data.readString();
                Bundle bundle = ParcelHelper.readTyped(data, Bundle.CREATOR);
                long timestamp = data.readLong();

                // The cast throws ClassCastException unless the concrete subclass implements
                // EventForwarder.
                EventForwarder eventForwarder = (EventForwarder) this;
                eventForwarder.onEvent(eventName, params, bundle, timestamp);

                reply.writeNoException();
                return true;
            }
            case 2: {
                EventForwarder eventForwarder = (EventForwarder) this;
                int hash = eventForwarder.getIdentityHash();

                reply.writeNoException();
                reply.writeInt(hash);
                return true;
            }
            default:
                return false;
        }
    }
}
