/*
 * Implements both ends of the advertising-id binder. A service subclass supplies getId,
 * getLimitTrackingFlag and isTrackingLimited, and dispatchTransaction maps incoming codes 1, 2 and
 * 3 onto those calls and writes their results to the reply. Clients get the interface through
 * fromBinder, and Proxy sends the same codes with the same argument and reply layout, so the two
 * sides must agree code by code.
 */
package adservice;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.ads.BinderBase2;
import app.ads.BinderProxyBase;
import text.Strings;

// The advertising-id service's binder: the service side answers the calls (dispatchTransaction), fromBinder gives
// the client its interface (the local object in the same process, else a Proxy that sends the calls).
public abstract class ListValue extends BinderBase2 implements AdIdService {
    public static final String DESCRIPTOR = Strings.decode("");

    public ListValue() {
        super(DESCRIPTOR);
    }

    public static AdIdService fromBinder(IBinder binder) {
        // A null binder gives a null service rather than a proxy.
        if (binder == null) {
            return null;
        }
        // A local interface registered under DESCRIPTOR that implements AdIdService is returned
        // directly; any other binder is wrapped in a Proxy.
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof AdIdService ? (AdIdService) local : new Proxy(binder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        try {
            switch (code) {
                case 1:
                    String id = getId();
                    // The exception marker comes before the value, so each reply reads as marker
                    // then result.
                    reply.writeNoException();
                    reply.writeString(id);
                    return true;
                case 2:
                    // Booleans travel as ints: any nonzero argument reads as true, and the result
                    // is written as 1 or 0.
                    boolean limited = getLimitTrackingFlag(data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeInt(limited ? 1 : 0);
                    return true;
                case 3:
                    boolean trackingLimited = isTrackingLimited();
                    reply.writeNoException();
                    reply.writeInt(trackingLimited ? 1 : 0);
                    return true;
                default:
                    // An unknown code returns false, leaving the transaction unhandled.
                    return false;
            }
        } catch (android.os.RemoteException e) {
            // A RemoteException from the subclass is rethrown unchecked instead of being written
            // to the reply.
            throw new IllegalStateException(e);
        }
    }

    public static final class Proxy extends BinderProxyBase implements AdIdService {
        public Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }

        @Override
        public final String getId() {
            // Code 1 sends no arguments, and the reply's string is read before the parcel is
            // recycled.
            Parcel reply = transactForReply(1, obtainParcel());
            String id = reply.readString();
            reply.recycle();
            return id;
        }

        @Override
        public final boolean getLimitTrackingFlag(boolean defaultHint) {
            Parcel data = obtainParcel();
            // The hint is sent as 1 or 0, matching how case 2 reads it.
            data.writeInt(defaultHint ? 1 : 0);
            Parcel reply = transactForReply(2, data);
            boolean limited = reply.readInt() != 0;
            reply.recycle();
            return limited;
        }

        @Override
        public final boolean isTrackingLimited() {
            Parcel reply = transactForReply(3, obtainParcel());
            boolean limited = reply.readInt() != 0;
            reply.recycle();
            return limited;
        }
    }
}
