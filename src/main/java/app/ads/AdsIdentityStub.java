/*
 * Binder stub that unpacks incoming transactions and forwards each one to an abstract
 * player-control method that subclasses implement. Codes 1 to 6 map to release, stop, addCallback,
 * setMode, setListener and pause; any other code returns false without writing a reply.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.ads.StringDecoder;

public abstract class AdsIdentityStub extends BinderBase2 implements PlayerService {

    public AdsIdentityStub() {
        super(StringDecoder.decode(""));
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        setMode(parcel.readInt());
                    } else if (i == 5) {
                        setListener(ParcelHelper.readTypedObject(parcel, AdParcelable.CREATOR));
                    } else if (i != 6) {
                        return false;
                    } else {
                        pause();
                    }
                } else {
                    // Code 3 carries a strong binder that may be null, and a null binder reaches
                    // addCallback as a null callback.
                    IBinder binder = parcel.readStrongBinder();
                    PlayerCallback callback;
                    if (binder == null) {
                        callback = null;
                    } else {
                        // Use the local implementation when the binder lives in this process.
                        IInterface local = binder.queryLocalInterface(StringDecoder.decode(""));
                        callback = local instanceof PlayerCallback ? (PlayerCallback) local : new PlayerCallbackProxy(binder);
                    }
                    addCallback(callback);
                }
            } else {
                stop();
            }
        } else {
            release();
        }
        // Each handled code writes the no-exception header into the reply, even though none of
        // them writes any other data.
        parcel2.writeNoException();
        return true;
    }
}
