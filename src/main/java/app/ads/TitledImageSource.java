/*
 * Subclasses supply getName and getEntries, and dispatchTransaction turns binder calls into those
 * methods, writing the no-exception marker before each value. asInterface hands back the local
 * object when the binder is in this process and a RemoteServiceProxy3 otherwise.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

// Service side of a titled list of ad images (an ad's attribution or media content): code 2 its name, code 3 its images.
public abstract class TitledImageSource extends BinderBase2 implements NamedItemSource {
    public TitledImageSource() {
        super(StringDecoder.decode(""));
    }

    public static NamedItemSource asInterface(IBinder binder) {
        // A null binder gives null rather than a proxy.
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(StringDecoder.decode(""));
        return local instanceof NamedItemSource ? (NamedItemSource) local : new RemoteServiceProxy3(binder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 2:
                String name = getName();
                reply.writeNoException();
                reply.writeString(name);
                return true;
            case 3:
                java.util.List<ResultInfo> entries = getEntries();
                reply.writeNoException();
                reply.writeList(entries);
                return true;
            // Codes other than 2 and 3 return false, so they are reported as not handled.
            default:
                return false;
        }
    }
}
