/*
 * Binder interface of the remote service: a call taking a certificate request and a callback
 * wrapper, a connection check, and a package check returning a StatusResult.
 */
package app.account.service;

import android.os.IInterface;
import android.os.RemoteException;
import app.playservices.CertificateRequest;
import app.playservices.PackageCheckRequest;
import app.playservices.StatusResult;
import dynamic.IObjectWrapper;

public interface ServiceInterface extends IInterface {

    boolean invokeWithCallback(CertificateRequest certificateRequest, IObjectWrapper cb) throws RemoteException;

    boolean isConnected() throws RemoteException;

    StatusResult queryInfo(PackageCheckRequest packageCheckRequest) throws RemoteException;
}
