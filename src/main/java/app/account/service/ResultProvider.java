/*
 * Remote interface exposing an integer code and a wrapped binder object.
 */
package app.account.service;

import android.os.IInterface;
import android.os.RemoteException;

import dynamic.IObjectWrapper;

public interface ResultProvider extends IInterface {

    int getCode() throws RemoteException;

    IObjectWrapper getBinder() throws RemoteException;
}
