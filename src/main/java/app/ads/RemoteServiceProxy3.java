/*
 * Client-side Binder proxy: getName passes code 2 with a new data parcel to transactForReply and
 * reads one string; getEntries passes code 3 and reads a list with ParcelHelper's class loader.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import app.text.Strings;
import java.util.ArrayList;
import java.util.List;

public final class RemoteServiceProxy3 extends BinderProxyBase implements NamedItemSource {

    public RemoteServiceProxy3(IBinder binder) {
        super(binder, Strings.decode(""));
    }

    @Override
    public final String getName() {
        Parcel reply = transactForReply(2, obtainData());
        String result = reply.readString();
        // The value is read before the reply is recycled, since a recycled parcel can no longer be
        // read.
        reply.recycle();
        return result;
    }

    @Override
    public final List<ResultInfo> getEntries() {
        Parcel reply = transactForReply(3, obtainData());
        ArrayList result = reply.readArrayList(ParcelHelper.CLASS_LOADER);
        reply.recycle();
        // The list comes straight from the parcel, untyped, as List<ResultInfo>.
        return result;
    }
}
