/*
 * Each call writes its arguments in order into a fresh parcel and sends it without reading a
 * reply. The remote side must read the arguments in that same order, and the caller learns nothing
 * of the outcome.
 */
package app.ads;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import dynamic.IObjectWrapper;

// Client side of a remote IntentCallback (ResultStub): code 1 an intent, 2 an event, 3 a disconnect.
public final class IntentCallbackProxy extends BinderProxyBase implements IntentCallback {
    public IntentCallbackProxy(IBinder binder) {
        super(binder, StringDecoder.decode(""));
    }

    @Override
    public final void handleIntent(Intent intent) {
        Parcel data = obtainParcel();
        ParcelHelper.writeTyped(data, intent);
        transactNoReply(1, data);
    }

    @Override
    public final void sendEvent(IObjectWrapper context, String action, String value) {
        Parcel data = obtainParcel();
        ParcelHelper.writeStrongInterface(data, context);
        data.writeString(action);
        data.writeString(value);
        transactNoReply(2, data);
    }

    @Override
    public final void onDisconnect() {
        transactNoReply(3, obtainParcel());
    }
}
