/*
 * Binder interface for a remote service that reports an id, a title and a list of AppEventParcel
 * items; each call can throw RemoteException.
 */
package app.ads;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ItemService extends IInterface {
    String getId() throws RemoteException;

    List<AppEventParcel> getItems() throws RemoteException;

    String getTitle() throws RemoteException;
}
