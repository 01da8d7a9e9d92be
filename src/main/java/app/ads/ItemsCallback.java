/*
 * Binder interface with a single callback that receives a list of ParcelableMessage items.
 */
package app.ads;

import android.os.IInterface;

import java.util.List;

public interface ItemsCallback extends IInterface {
    void onItemsAvailable(List<ParcelableMessage> list);
}
