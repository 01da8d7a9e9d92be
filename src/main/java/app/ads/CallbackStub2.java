/*
 * Decodes incoming binder transactions by code and forwards them to a JsBridge: code 3 delivers an
 * event with a bundle, code 2 evaluates script, and code 1 reads two strings and drops them.
 */
package app.ads;

import android.os.Bundle;
import android.os.Parcel;

import app.ads.StringDecoder;

public abstract class CallbackStub2 extends BinderBase2 implements AppCallback
{
    public CallbackStub2() {
        super(StringDecoder.decode(""));
    }

    @Override
    public final boolean dispatchTransaction(final int n, final Parcel parcel, final Parcel parcel2, final int n2) {
        // Arguments are read in the order the sender wrote them. Unknown codes return false
        // without writing a reply, and handled codes write an empty success reply. Casting this to
        // JsBridge fails unless the subclass is one.
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                ((JsBridge)this).notifyEvent(parcel.readString(), parcel.readString(), ParcelHelper.readParcelable(parcel, Bundle.CREATOR));
                break;
            }
            case 2: {
                ((JsBridge)this).adEvents.evaluateJs(parcel.readString());
                break;
            }
            case 1: {
                parcel.readString();
                parcel.readString();
                break;
            }
        }
        parcel2.writeNoException();
        return true;
    }
}
