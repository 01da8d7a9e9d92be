/*
 * Each call sends an empty request with its code (1 for the id, 2 for the title, 3 for the items).
 * It then waits for the reply parcel, reads one value from it and recycles the reply before
 * returning.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

/** The proxy of a remote {@link ItemService}: the three calls {@link ItemListStub} answers. */
public final class ItemServiceProxy extends BinderProxyBase implements ItemService {
    public ItemServiceProxy(IBinder binder) {
        super(binder, StringDecoder.decode(""));
    }

    @Override
    public final String getId() {
        Parcel reply = transactForReply(1, obtainParcel());
        String id = reply.readString();
        reply.recycle();
        return id;
    }

    @Override
    public final String getTitle() {
        Parcel reply = transactForReply(2, obtainParcel());
        String title = reply.readString();
        reply.recycle();
        return title;
    }

    @Override
    public final List<AppEventParcel> getItems() {
        Parcel reply = transactForReply(3, obtainParcel());
        // The items are built by AppEventParcel's creator from the reply data, so they are new
        // objects made on this side.
        List<AppEventParcel> items = reply.createTypedArrayList(AppEventParcel.CREATOR);
        reply.recycle();
        return items;
    }
}
