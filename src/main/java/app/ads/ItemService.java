package app.ads;

import android.os.IInterface;

import java.util.List;

public interface ItemService extends IInterface {
    String getId();

    List<AppEventParcel> getItems();

    String getTitle();
}
