package app.ads;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The binder stub a mediation adapter wrapper is served through. The SDK reaches its adapters in its own process,
 * through the local interface this stub attaches.
 */
public abstract class AdapterStub extends BinderBase2 implements IMediationAdapter {
    public AdapterStub() {
        super(StringDecoder.decode(""));
    }

    public static IMediationAdapter asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(StringDecoder.decode(""));
        return iin instanceof IMediationAdapter ? (IMediationAdapter) iin : null;
    }
}
