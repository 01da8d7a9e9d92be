package app.ads;

import android.os.IInterface;

import o6.IObjectWrapper;

public interface RemoteService extends IInterface {
    IObjectWrapper getResult();
}
