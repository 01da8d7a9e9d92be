/*
 * Forwards settings-manager calls over a binder, one fixed transaction code per method from 1 to
 * 16. Setters and the pause and destroy calls pack their arguments into a parcel in declared order
 * and send it without reading anything back. getVolume, isLoading, getMediationId and getAdInfos
 * instead use transactForReply, read one value, and recycle the reply. The order of writes in each
 * parcel is part of the contract with the remote dispatcher: swapping the two writes in loadAd or
 * showAd would make the other side read the wrong field.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

import dynamic.IObjectWrapper;

/** The proxy of the remote settings manager ({@link AdManager}): the calls {@link ParcelableStub} answers, by code. */
public final class AdManagerProxy extends BinderProxyBase implements AdManager {
    public AdManagerProxy(IBinder binder) {
        super(binder, StringDecoder.decode(""));
    }

    @Override
    public final void pause() {
        // pause carries no arguments but still sends a fresh parcel from obtainParcel. destroy
        // (code 15) does the same.
        sendTransaction(1, obtainParcel());
    }

    @Override
    public final void setVolume(float volume) {
        Parcel data = obtainParcel();
        data.writeFloat(volume);
        sendTransaction(2, data);
    }

    @Override
    public final void setAdUnitId(String adUnitId) {
        Parcel data = obtainParcel();
        data.writeString(adUnitId);
        sendTransaction(3, data);
    }

    @Override
    public final void setMuted(boolean muted) {
        Parcel data = obtainParcel();
        data.writeInt(muted ? 1 : 0);
        sendTransaction(4, data);
    }

    @Override
    public final void loadAd(IObjectWrapper request, String path) {
        Parcel data = obtainParcel();
        ParcelHelper.writeInterface(data, request);
        // The wrapped request is written first and the path string second, and the receiver reads
        // them in that order.
        data.writeString(path);
        sendTransaction(5, data);
    }

    @Override
    public final void showAd(String password, IObjectWrapper request) {
        Parcel data = obtainParcel();
        // The order here is the reverse of loadAd: the string first, then the interface.
        data.writeString(password);
        ParcelHelper.writeInterface(data, request);
        sendTransaction(6, data);
    }

    @Override
    public final float getVolume() {
        Parcel reply = transactForReply(7, obtainParcel());
        float volume = reply.readFloat();
        reply.recycle();
        return volume;
    }

    @Override
    public final boolean isLoading() {
        Parcel reply = transactForReply(8, obtainParcel());
        // The boolean comes back as an int, and any nonzero value is true, so both 1 and 2 give
        // true.
        boolean loading = reply.readInt() != 0;
        reply.recycle();
        return loading;
    }

    @Override
    public final String getMediationId() {
        Parcel reply = transactForReply(9, obtainParcel());
        String mediationId = reply.readString();
        reply.recycle();
        return mediationId;
    }

    @Override
    public final void setUserId(String userId) {
        Parcel data = obtainParcel();
        data.writeString(userId);
        sendTransaction(10, data);
    }

    @Override
    public final void setAdCallback(AdListener callback) {
        Parcel data = obtainParcel();
        ParcelHelper.writeInterface(data, callback);
        sendTransaction(11, data);
    }

    @Override
    public final void setListener(ItemsCallback listener) {
        Parcel data = obtainParcel();
        ParcelHelper.writeInterface(data, listener);
        sendTransaction(12, data);
    }

    @Override
    public final List<ParcelableMessage> getAdInfos() {
        Parcel reply = transactForReply(13, obtainParcel());
        // Each element is built with ParcelableMessage.CREATOR, so the remote must have written
        // the list as typed ParcelableMessage entries.
        List<ParcelableMessage> infos = reply.createTypedArrayList(ParcelableMessage.CREATOR);
        reply.recycle();
        return infos;
    }

    @Override
    public final void setAppEventListener(AppEventListener listener) {
        Parcel data = obtainParcel();
        // Unlike the other listener setters, this one writes its argument with writeParcelable
        // rather than writeInterface, so the receiver must read it as a parcelable.
        ParcelHelper.writeParcelable(data, listener);
        sendTransaction(14, data);
    }

    @Override
    public final void destroy() {
        sendTransaction(15, obtainParcel());
    }

    @Override
    public final void setVideoOptions(ConfigListener options) {
        Parcel data = obtainParcel();
        ParcelHelper.writeInterface(data, options);
        sendTransaction(16, data);
    }
}
