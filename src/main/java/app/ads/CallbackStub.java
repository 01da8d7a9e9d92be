/*
 * Binder stub that turns incoming transactions into ad callbacks: code 1 calls onAdLoaded, and
 * code 2 reads an AdParcelable and calls onAdFailedToLoad.
 */
package app.ads;

import android.os.Parcel;

public abstract class CallbackStub extends BinderBase2 implements AdServiceInterface2 {
    
    public CallbackStub() {
        super(strings.Strings.decode(""));
    }
    
    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        switch (code) {
            case 1:
                onAdLoaded();
                break;
            case 2:
                onAdFailedToLoad(ParcelHelper.readParcelable(in, AdParcelable.CREATOR));
                break;
            default:
                // Unknown codes return false without writing a reply.
                return false;
        }
        out.writeNoException();
        return true;
    }
}
