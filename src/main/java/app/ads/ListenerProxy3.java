/*
 * Forwards lifecycle calls to a remote binder, with one fixed transaction code per method and
 * arguments written in a set order. Most calls send a request with no arguments and only check the
 * reply for an exception. isFinishing and onResult also read data back, and they recycle the reply
 * parcel themselves when done.
 */
package app.ads;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import dynamic.IObjectWrapper;
import app.ads.StringDecoder;

public final class ListenerProxy3 extends BinderProxyBase implements LifecycleCallbacks {
    public ListenerProxy3(IBinder binder) {
        super(binder, StringDecoder.decode(""));
    }

    @Override
    public final void onStart() {
        transactAndReadException(3, obtainData());
    }

    @Override
    public final void onRestart() {
        transactAndReadException(2, obtainData());
    }

    @Override
    public final void onResume() {
        transactAndReadException(4, obtainData());
    }

    @Override
    public final void onPause() {
        transactAndReadException(5, obtainData());
    }

    @Override
    public final boolean isFinishing() {
        Parcel reply = transactWithReply(11, obtainData());
        ClassLoader loader = ParcelHelper.classLoader;
        // Any nonzero int in the reply counts as true.
        boolean finishing = reply.readInt() != 0;
        reply.recycle();
        return finishing;
    }

    @Override
    public final void onCreateView() {
        transactAndReadException(10, obtainData());
    }

    @Override
    public final void onStop() {
        transactAndReadException(9, obtainData());
    }

    @Override
    public final void onDestroy() {
        transactAndReadException(8, obtainData());
    }

    @Override
    public final void onStop2() {
        transactAndReadException(7, obtainData());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Parcel data = obtainData();
        // The fields are written as requestCode, resultCode and then the Intent, and a Parcel has
        // to be read in the order it was written.
        data.writeInt(requestCode);
        data.writeInt(resultCode);
        ParcelHelper.writeParcelable(data, intent);
        transactAndReadException(12, data);
    }

    @Override
    public final void onFinish() {
        transactAndReadException(14, obtainData());
    }

    @Override
    public final void onResult(Bundle bundle) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, bundle);
        Parcel reply = transactWithReply(6, data);
        // When the reply's leading int is nonzero, the returned state is read into the caller's
        // own Bundle, replacing its contents in place; a zero flag leaves the Bundle as it was
        // sent.
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override
    public final void onSaveState(Bundle bundle) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, bundle);
        transactAndReadException(1, data);
    }

    @Override
    public final void onSessionChanged(IObjectWrapper wrapper) {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, wrapper);
        transactAndReadException(13, data);
    }
}
