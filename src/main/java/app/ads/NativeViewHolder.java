package app.ads;

import android.os.IInterface;
import android.os.RemoteException;

import dynamic.IObjectWrapper;

/**
 * The remote generator of query info (the signals a publisher's own server sends with its ad request): it answers a
 * request through the callback ({@link AppCallback}). {@link NativeViewHolderProxy} is its proxy.
 */
public interface NativeViewHolder extends IInterface {
    void requestQueryInfo(IObjectWrapper context, QueryInfoRequest request, AppCallback callback) throws RemoteException;
}
