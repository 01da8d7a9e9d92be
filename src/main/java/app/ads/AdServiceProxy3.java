/*
 * Client-side Binder proxy for a remote native-ad interface: each method fills a Parcel from
 * obtainParcel and sends it under a fixed transaction code through BinderProxyBase. Setters and
 * event methods use transact and read nothing back, while getters use transactForReply, read one
 * value from the reply and then recycle it. The codes and the order of written and read values
 * form the contract with the remote side, so changing either here alone makes the two ends misread
 * each other's data.
 */
package app.ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import app.account.service.ParcelReader;
import dynamic.IObjectWrapper;
import strings.Strings;

import java.util.ArrayList;
import java.util.List;

public final class AdServiceProxy3 extends BinderProxyBase implements AdInfoService2 {
    /**
     * The decoded string is passed to BinderProxyBase unchanged along with the binder.
     */
    public AdServiceProxy3(IBinder iBinder) {
        super(
                iBinder, Strings.decode(""));
    }

    @Override
    public final void stop() {
        // No arguments are written; only code 19 reaches the remote side.
        transact(19, obtainParcel());
    }

    @Override
    public final float getVolume() {
        Parcel parcel = transactForReply(24, obtainParcel());
        float readFloat = parcel.readFloat();
        // The value is read before recycle because the reply must not be used once it is returned
        // to the pool.
        parcel.recycle();
        return readFloat;
    }

    @Override
    public final void logEvent(
            IObjectWrapper iObjectWrapper, IObjectWrapper iObjectWrapper2, IObjectWrapper iObjectWrapper3) {
        Parcel parcel = obtainParcel();
        // The three wrappers are written in parameter order, and the receiver must read them back
        // in that same order.
        ParcelHelper.writeObject(parcel, iObjectWrapper);
        ParcelHelper.writeObject(parcel, iObjectWrapper2);
        ParcelHelper.writeObject(parcel, iObjectWrapper3);
        transact(21, parcel);
    }

    @Override
    public final void setDataSource(IObjectWrapper iObjectWrapper) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeObject(parcel, iObjectWrapper);
        transact(20, parcel);
    }

    @Override
    public final String getHeadline() {
        Parcel parcel = transactForReply(2, obtainParcel());
        String readString = parcel.readString();
        parcel.recycle();
        return readString;
    }

    @Override
    public final List getImages() {
        Parcel parcel = transactForReply(3, obtainParcel());
        // List elements are unmarshalled with ParcelHelper.classLoader, so their classes must be
        // loadable through it.
        ArrayList list = parcel.readArrayList(ParcelHelper.classLoader);
        parcel.recycle();
        return list;
    }

    @Override
    public final String getBody() {
        Parcel parcel = transactForReply(4, obtainParcel());
        String readString = parcel.readString();
        parcel.recycle();
        return readString;
    }

    @Override
    public final ResultInfo getIcon() {
        Parcel parcel = transactForReply(5, obtainParcel());
        // The reply holds a Binder, which ImageInfoStub.asInterface turns into a ResultInfo.
        ResultInfo icon = ImageInfoStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return icon;
    }

    @Override
    public final String getCallToAction() {
        Parcel parcel = transactForReply(7, obtainParcel());
        String readString = parcel.readString();
        parcel.recycle();
        return readString;
    }

    @Override
    public final double getStarRating() {
        Parcel parcel = transactForReply(8, obtainParcel());
        double readDouble = parcel.readDouble();
        parcel.recycle();
        return readDouble;
    }

    @Override
    public final String getStore() {
        Parcel parcel = transactForReply(6, obtainParcel());
        String readString = parcel.readString();
        parcel.recycle();
        return readString;
    }

    @Override
    public final String getPrice() {
        Parcel parcel = transactForReply(9, obtainParcel());
        String readString = parcel.readString();
        parcel.recycle();
        return readString;
    }

    @Override
    public final String getAdvertiser() {
        Parcel parcel = transactForReply(10, obtainParcel());
        String readString = parcel.readString();
        parcel.recycle();
        return readString;
    }

    @Override
    public final void recordImpression(IObjectWrapper iObjectWrapper) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeObject(parcel, iObjectWrapper);
        transact(22, parcel);
    }

    @Override
    public final IObjectWrapper getMediaView() {
        // The reply goes straight to ParcelReader.readInterface, which yields the IObjectWrapper
        // returned here.
        return ParcelReader.readInterface(transactForReply(14, obtainParcel()));
    }

    @Override
    public final VideoControllerInterface getVideoController() {
        Parcel parcel = transactForReply(11, obtainParcel());
        VideoControllerInterface controller = AdServiceStub3.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return controller;
    }

    @Override
    public final IObjectWrapper getWrappedAd() {
        return ParcelReader.readInterface(transactForReply(13, obtainParcel()));
    }

    @Override
    public final boolean getHasVideo() {
        Parcel parcel = transactForReply(17, obtainParcel());
        ClassLoader loader = ParcelHelper.classLoader;
        // Booleans travel as ints: any nonzero value reads as true and 0 as false.
        boolean hasVideo = parcel.readInt() != 0;
        parcel.recycle();
        return hasVideo;
    }

    @Override
    public final Bundle getExtras() {
        Parcel parcel = transactForReply(16, obtainParcel());
        // The Bundle is rebuilt from the reply through Bundle.CREATOR via
        // ParcelHelper.createParcelable.
        Bundle bundle = ParcelHelper.createParcelable(parcel, Bundle.CREATOR);
        parcel.recycle();
        return bundle;
    }

    @Override
    public final boolean getOverrideClickHandling() {
        Parcel parcel = transactForReply(18, obtainParcel());
        ClassLoader loader = ParcelHelper.classLoader;
        // Same int-as-boolean encoding as getHasVideo, read from code 18.
        boolean overrides = parcel.readInt() != 0;
        parcel.recycle();
        return overrides;
    }

    @Override
    public final NamedItemSource getAdChoicesInfo() {
        Parcel parcel = transactForReply(12, obtainParcel());
        NamedItemSource adChoices = TitledImageSource.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return adChoices;
    }

    @Override
    public final IObjectWrapper getWrappedContent() {
        return ParcelReader.readInterface(transactForReply(15, obtainParcel()));
    }

    @Override
    public final float getMediaAspectRatio() {
        // Codes 23, 24 and 25 each return one float; the three getters differ only in the code
        // they send.
        Parcel parcel = transactForReply(23, obtainParcel());
        float readFloat = parcel.readFloat();
        parcel.recycle();
        return readFloat;
    }

    @Override
    public final float getCurrentTime() {
        Parcel parcel = transactForReply(25, obtainParcel());
        float readFloat = parcel.readFloat();
        parcel.recycle();
        return readFloat;
    }
}
