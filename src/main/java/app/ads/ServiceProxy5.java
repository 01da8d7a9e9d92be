/*
 * Sends each ServiceCallbacks call to a remote binder as one transaction. Each method takes a
 * parcel from obtainParcel, writes its arguments in declaration order, and passes the parcel to
 * sendTransaction with a fixed code. The remote stub tells calls apart only by that code and reads
 * arguments in the same order, so both sides must agree on code and order for every call.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

/** The proxy of a remote {@link ServiceCallbacks}: each call under the code {@link ServiceStub4} answers it by. */
public final class ServiceProxy5 extends BinderProxyBase implements ServiceCallbacks {
    public ServiceProxy5(IBinder binder) {
        // The descriptor string from StringDecoder goes to the base class with the binder and
        // identifies the interface to the receiving side.
        super(binder, StringDecoder.decode(""));
    }

    @Override
    public final void play() {
        Parcel data = obtainParcel();
        // A call with no arguments still sends an empty parcel, so the code alone selects the
        // remote action.
        sendTransaction(1, data);
    }

    @Override
    public final void pause() {
        Parcel data = obtainParcel();
        sendTransaction(2, data);
    }

    @Override
    public final void setRepeatMode(int mode) {
        Parcel data = obtainParcel();
        // The mode is written as a single int, which is what the stub must read for code 3.
        data.writeInt(mode);
        sendTransaction(3, data);
    }

    @Override
    public final void stop() {
        Parcel data = obtainParcel();
        sendTransaction(4, data);
    }

    @Override
    public final void seekToStart() {
        Parcel data = obtainParcel();
        sendTransaction(5, data);
    }

    @Override
    public final void skipNext() {
        Parcel data = obtainParcel();
        sendTransaction(6, data);
    }

    @Override
    public final void skipPrevious() {
        Parcel data = obtainParcel();
        // The code is 8, not 7, so the receiving stub must dispatch skipPrevious on 8.
        sendTransaction(8, data);
    }

    @Override
    public final void onNamedValue(String action, String value) {
        Parcel data = obtainParcel();
        // Writing action before value matters: the receiver reads two strings in this order.
        data.writeString(action);
        data.writeString(value);
        sendTransaction(9, data);
    }

    @Override
    public final void onSessionEvent(ServiceInterface2 event, String extra) {
        Parcel data = obtainParcel();
        // Interface arguments go through ParcelHelper.writeInterface, and the extra string follows
        // it in the parcel.
        ParcelHelper.writeInterface(data, event);
        data.writeString(extra);
        sendTransaction(10, data);
    }

    @Override
    public final void prepare() {
        Parcel data = obtainParcel();
        sendTransaction(11, data);
    }

    @Override
    public final void fastForward() {
        Parcel data = obtainParcel();
        sendTransaction(13, data);
    }

    @Override
    public final void onInfo(ParcelableItem3 info) {
        Parcel data = obtainParcel();
        // Parcelable arguments go through ParcelHelper.writeParcelable and not through Parcel
        // directly.
        ParcelHelper.writeParcelable(data, info);
        sendTransaction(14, data);
    }

    @Override
    public final void release() {
        Parcel data = obtainParcel();
        sendTransaction(15, data);
    }

    @Override
    public final void onItemChanged(ResponseInfo2 item) {
        Parcel data = obtainParcel();
        ParcelHelper.writeInterface(data, item);
        sendTransaction(16, data);
    }

    @Override
    public final void setVolume(int volume) {
        Parcel data = obtainParcel();
        data.writeInt(volume);
        sendTransaction(17, data);
    }

    @Override
    public final void resume() {
        Parcel data = obtainParcel();
        sendTransaction(18, data);
    }

    @Override
    public final void rewind() {
        Parcel data = obtainParcel();
        sendTransaction(20, data);
    }

    @Override
    public final void setTitle(String title) {
        Parcel data = obtainParcel();
        data.writeString(title);
        sendTransaction(21, data);
    }

    @Override
    public final void onError(int code, String message) {
        Parcel data = obtainParcel();
        // The int code comes before the message string, and the receiver must read them in that
        // order.
        data.writeInt(code);
        data.writeString(message);
        sendTransaction(22, data);
    }

    @Override
    public final void onCallback(AdParcelable info) {
        Parcel data = obtainParcel();
        ParcelHelper.writeParcelable(data, info);
        sendTransaction(23, data);
    }

    @Override
    public final void onProgress(AdParcelable progress) {
        Parcel data = obtainParcel();
        ParcelHelper.writeParcelable(data, progress);
        // onCallback and onProgress both take an AdParcelable, and the remote side tells them
        // apart only by codes 23 and 24.
        sendTransaction(24, data);
    }
}
