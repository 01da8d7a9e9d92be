/*
 * Binder stub that routes three transaction codes to OfflineOptInHandler by casting itself to it.
 * Code 1 passes a parceled Intent to handleIntent, code 2 passes a wrapped listener and two
 * strings to sendEvent, and code 3 calls onDisconnect. Any other code returns false before
 * anything is written to the reply.
 */
package app.ads;

import android.content.Intent;
import android.os.Parcel;

import app.ads.StringDecoder;
import dynamic.IObjectWrapper;

public abstract class ResultStub extends BinderBase2 implements IntentCallback {

    public ResultStub() {
        super(StringDecoder.decode(""));
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    return false;
                }
                OfflineOptInHandler handler = (OfflineOptInHandler) this;
                handler.onDisconnect();
            } else {
                // The raw binder is wrapped through IObjectWrapper.Stub.asInterface before it is
                // handed on.
                IObjectWrapper listener = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                // The strings are read in the order the sender wrote them, so first and second
                // must not be swapped.
                String first = data.readString();
                String second = data.readString();
                ((OfflineOptInHandler) this).sendEvent(listener, first, second);
            }
        } else {
            Intent intent = ParcelHelper.readTyped(data, Intent.CREATOR);
            ((OfflineOptInHandler) this).handleIntent(intent);
        }
        reply.writeNoException();
        return true;
    }

    public static final int FLAG_NONE = 0;
}
