package app.ads;

import android.os.IInterface;

import java.util.List;

public interface ItemService extends IInterface {
    String getId() throws android.os.RemoteException;

    List<AppEventParcel> getItems() throws android.os.RemoteException;

    String getTitle() throws android.os.RemoteException;
}
