/*
 * Forwards video control calls over a Binder. Each method gets a fresh parcel from obtainParcel,
 * writes any argument, and sends it with a fixed code. The codes are show 1, pause 2, resume 3,
 * destroy 4 and mute 5, and the remote side must read the same numbers.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class ConfigListenerProxy extends BinderProxyBase implements VideoControls {
    public ConfigListenerProxy(IBinder iBinder) {
        super(iBinder, Strings.StringDecoder.decode(""));
    }

    @Override
    public final void onShow() {
        Parcel parcel = obtainParcel();
        transact(1, parcel);
    }

    @Override
    public final void onPause() {
        Parcel parcel = obtainParcel();
        transact(2, parcel);
    }

    @Override
    public final void setMuted(boolean z) {
        Parcel parcel = obtainParcel();
        // Parcel has no plain boolean write here, so the flag goes as an int: true is 1, false is
        // 0.
        parcel.writeInt(z ? 1 : 0);
        transact(5, parcel);
    }

    @Override
    public final void onResume() {
        Parcel parcel = obtainParcel();
        transact(3, parcel);
    }

    @Override
    public final void onDestroy() {
        Parcel parcel = obtainParcel();
        transact(4, parcel);
    }
}
