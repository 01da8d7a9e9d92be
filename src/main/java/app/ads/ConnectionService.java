/*
 * Binder interface for registering a wrapped object with a RemoteCallback, toggling an active
 * flag, reading status and config, and binding or unbinding listeners. Only registerCallback
 * declares RemoteException.
 */
package app.ads;

import android.os.IInterface;

import dynamic.IObjectWrapper;

public interface ConnectionService extends IInterface {
    void registerCallback(IObjectWrapper iObjectWrapper, RemoteCallback remoteCallback) throws android.os.RemoteException;

    void setActive(boolean active);

    AdHandle getStatus();

    void bindListener(ServiceCallback listener);

    ItemService getConfig();

    void unbindListener(ResultListener resultListener);
}
