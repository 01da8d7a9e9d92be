/*
 * A binder proxy with two calls, each sending a fresh data parcel: getId uses transaction 1 and
 * reads a string, and getVersion uses transaction 2 and reads an int. Each reply is recycled right
 * after its value is read.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import app.ads.StringDecoder;

public final class RemoteInfoProxy extends BinderProxyBase implements ResponseInfo2
{
    public RemoteInfoProxy(final IBinder binder) {
        super(binder, StringDecoder.decode(""));
    }
    
    @Override
    public final String getId() {
        final Parcel reply = this.transactAndReadReply(1, this.obtainData());
        final String string = reply.readString();
        reply.recycle();
        return string;
    }
    
    @Override
    public final int getVersion() {
        final Parcel reply = this.transactAndReadReply(2, this.obtainData());
        final int version = reply.readInt();
        reply.recycle();
        return version;
    }
}
