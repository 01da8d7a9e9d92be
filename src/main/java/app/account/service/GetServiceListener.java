/*
 * Remote callback interface that receives a ServiceCallbacks object together with the
 * GetServiceRequest it answers.
 */
package app.account.service;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

public interface GetServiceListener extends IInterface {
    void onServiceAvailable(@RecentlyNonNull ServiceCallbacks callbacks, GetServiceRequest request) throws RemoteException;
}
