/*
 * Binder stub that maps incoming transaction codes to AdListenerInterface callbacks, which
 * subclasses implement. Handled codes get a no-exception reply, and unknown codes are refused.
 */
package app.ads;

import android.os.Parcel;

import app.ads.StringDecoder;

public abstract class ServiceStub5 extends BinderBase2 implements AdListenerInterface {
    public ServiceStub5() {
        super(StringDecoder.decode(""));
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel data, Parcel reply, int flags) {
        // Codes 1 to 8 are handled; any other code returns false without writing to reply.
        switch (i) {
            case 1: {
                onAdClosed();
                break;
            }
            case 2: {
                // Code 2 reads one int from data as the callback's only argument.
                onAdFailedToLoad(data.readInt());
                break;
            }
            case 3: {
                // Code 3 calls nothing but is still acknowledged below.
                break;
            }
            case 4: {
                onAdLoaded();
                break;
            }
            case 5: {
                onAdOpened();
                break;
            }
            case 6: {
                onAdClicked();
                break;
            }
            case 7: {
                onAdImpression();
                break;
            }
            case 8: {
                // Code 8 reads an AdParcelable from data through its CREATOR.
                onAdFailedToLoadWithError(ParcelHelper.createParcelable(data, AdParcelable.CREATOR));
                break;
            }
            default: {
                return false;
            }
        }
        // Each handled code, including 3, writes a no-exception header before returning true.
        reply.writeNoException();
        return true;
    }
}
