/*
 * Forwards two calls to a remote binder. Each call sends an empty request parcel under transaction
 * code 1 or 2 and reads one string back from the reply.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

/** The proxy of a remote {@link ServiceInterface3}: the two calls {@link ConnectionStub} answers. */
public final class ConnectionProxy extends BinderProxyBase implements ServiceInterface3 {
    public ConnectionProxy(IBinder binder) {
        super(binder, StringDecoder.decode(""));
    }

    @Override
    public final String getName() {
        Parcel reply = transactForReply(1, obtainParcel());
        String name = reply.readString();
        // The reply is recycled only after its string has been read, because recycling hands the
        // parcel back to the platform pool for reuse.
        reply.recycle();
        return name;
    }

    @Override
    public final String getVersion() {
        Parcel reply = transactForReply(2, obtainParcel());
        String version = reply.readString();
        reply.recycle();
        return version;
    }
}
