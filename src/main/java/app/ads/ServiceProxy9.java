/*
 * Client-side binder proxy in which each method writes its arguments into a parcel from
 * obtainParcel and sends it under a numeric transaction code. Codes 4, 5, 7 and 8 are sent one-way
 * with no reply. Codes 2, 6, 9, 10 and 11 wait for a reply parcel, which is read for a boolean, a
 * string or an object wrapper. The remote side reads arguments by position, so the write order and
 * codes must stay in step with it.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import dynamic.IObjectWrapper;
import app.account.service.ParcelReader;
import app.ads.StringDecoder;

public final class ServiceProxy9 extends BinderProxyBase implements ServiceApi
{
    public ServiceProxy9(final IBinder binder) {
        super(binder, StringDecoder.decode(""));
    }
    
    @Override
    public final void dispatchEvent(final IObjectWrapper listener) {
        final Parcel obtainParcel = this.obtainParcel();
        ParcelHelper.writeWrapper(obtainParcel, listener);
        // Sent one-way, so this returns without waiting for the remote side to handle the event.
        this.transactOneWay(4, obtainParcel);
    }
    
    @Override
    public final IObjectWrapper fetchFromRemote(final String s, final IObjectWrapper listener, final String s2, final String s3, final String s4, final String s5) {
        // On the wire: s, then the wrapper, then four strings. The reply is read back as an object
        // wrapper.
        final Parcel obtainParcel = this.obtainParcel();
        obtainParcel.writeString(s);
        ParcelHelper.writeWrapper(obtainParcel, listener);
        obtainParcel.writeString("");
        obtainParcel.writeString(StringDecoder.decode(""));
        obtainParcel.writeString(s4);
        obtainParcel.writeString(s5);
        return ParcelReader.readInterface(this.transactForResult(9, obtainParcel));
    }
    
    @Override
    public final IObjectWrapper getDynamicUrl(final String s, final IObjectWrapper listener, final String s2, final String s3, final String s4, final String s5, final String s6, final String s7, final String s8) {
        // Seven strings follow the string and wrapper, sent as code 11.
        final Parcel obtainParcel = this.obtainParcel();
        obtainParcel.writeString(s);
        ParcelHelper.writeWrapper(obtainParcel, listener);
        obtainParcel.writeString("");
        obtainParcel.writeString(StringDecoder.decode(""));
        obtainParcel.writeString(s4);
        obtainParcel.writeString(StringDecoder.decode(""));
        obtainParcel.writeString(s6);
        obtainParcel.writeString(s7);
        obtainParcel.writeString(s8);
        return ParcelReader.readInterface(this.transactForResult(11, obtainParcel));
    }
    
    @Override
    public final String getVersion() {
        // The single string is read before the reply parcel is recycled; reading after recycle
        // would not be valid.
        final Parcel transactForResult = this.transactForResult(6, this.obtainParcel());
        final String string = transactForResult.readString();
        transactForResult.recycle();
        return string;
    }
    
    @Override
    public final IObjectWrapper getSignedUrl(final String s, final IObjectWrapper listener, final String s2, final String s3, final String s4, final String s5, final String s6, final String s7, final String s8) {
        // Uses the same seven-string layout after the wrapper as getDynamicUrl, but code 10
        // selects this operation on the remote side.
        final Parcel obtainParcel = this.obtainParcel();
        obtainParcel.writeString(s);
        ParcelHelper.writeWrapper(obtainParcel, listener);
        obtainParcel.writeString("");
        obtainParcel.writeString(StringDecoder.decode(""));
        obtainParcel.writeString(s4);
        obtainParcel.writeString(s5);
        obtainParcel.writeString(s6);
        obtainParcel.writeString(s7);
        obtainParcel.writeString(s8);
        return ParcelReader.readInterface(this.transactForResult(10, obtainParcel));
    }
    
    @Override
    public final boolean isEnabled(final IObjectWrapper listener) {
        final Parcel obtainParcel = this.obtainParcel();
        ParcelHelper.writeWrapper(obtainParcel, listener);
        final Parcel transactForResult = this.transactForResult(2, obtainParcel);
        // Any nonzero int in the reply means true.
        final boolean b = transactForResult.readInt() != 0;
        transactForResult.recycle();
        return b;
    }
    
    @Override
    public final void sendRemove(final IObjectWrapper listener) {
        final Parcel obtainParcel = this.obtainParcel();
        ParcelHelper.writeWrapper(obtainParcel, listener);
        this.transactOneWay(7, obtainParcel);
    }
    
    @Override
    public final void setCallbacks(final IObjectWrapper listener, final IObjectWrapper listener2) {
        final Parcel obtainParcel = this.obtainParcel();
        ParcelHelper.writeWrapper(obtainParcel, listener);
        // Both wrappers are written in argument order. setCallbacks and registerPair share this
        // layout and differ only in code, 5 versus 8.
        ParcelHelper.writeWrapper(obtainParcel, listener2);
        this.transactOneWay(5, obtainParcel);
    }
    
    @Override
    public final void registerPair(final IObjectWrapper listener, final IObjectWrapper listener2) {
        final Parcel obtainParcel = this.obtainParcel();
        ParcelHelper.writeWrapper(obtainParcel, listener);
        ParcelHelper.writeWrapper(obtainParcel, listener2);
        this.transactOneWay(8, obtainParcel);
    }
}
