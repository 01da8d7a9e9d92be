/*
 * Handles the service's reply to the post-init step. isCancelled checks that the returned binder
 * reports the interface descriptor the client expects. It then wraps the binder through the
 * client's createServiceInterface, moves the client to state 4 and notifies the connection
 * listener. The boolean it returns tells whether that connection was made. onResult passes a
 * failure result to the client's failure listener. PostInitCallback creates instances and posts
 * them to the client's handler as message 1.
 */
package app.account.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;
import app.playservices.ConnectionResult;
import strings.Strings;

/**
 * Checks the bound service's interface descriptor and moves the client to the connected state.
 */
public final class AuthenticatedConnection extends ResultCallback {
    public final ServiceClient owner2;
    public final IBinder binder;

    /**
     * i is the status code from onPostInitComplete; it goes to ResultCallback together with the
     * bundle.
     */
    public AuthenticatedConnection(ServiceClient client, int i, IBinder iBinder, Bundle bundle) {
        super(client, i, bundle);
        this.owner2 = client;
        this.binder = iBinder;
    }

    @Override
    public final boolean isCancelled() {
        String interfaceDescriptor;
        try {
            IBinder iBinder = this.binder;
            com.google.android.gms.common.internal.Preconditions.checkNotNull(iBinder);
            interfaceDescriptor = iBinder.getInterfaceDescriptor();
        } catch (RemoteException e) {
            Log.w(Strings.decode(""), Strings.decode(""));
            return false;
        }
        // If the descriptor differs, the binder belongs to another interface, so the client stays
        // in its current state and false is returned.
        if (!this.owner2.getServiceDescriptor().equals(interfaceDescriptor)) {
            String valueOf = String.valueOf(this.owner2.getServiceDescriptor());
            // The capacity is the two string lengths plus 34 for the fixed text; it only presizes
            // the builder.
            StringBuilder stringBuilder = new StringBuilder(String.valueOf(valueOf).length() + 34 + String.valueOf(interfaceDescriptor).length());
            stringBuilder.append(Strings.decode(""))
                    .append(valueOf)
                    .append(Strings.decode(""))
                    .append(interfaceDescriptor);
            Log.e(Strings.decode(""), stringBuilder.toString());
            return false;
        }
        IInterface createServiceInterface =  this.owner2.createServiceInterface(this.binder);
        // A move to 4 from either state 2 or state 3 is accepted. setStateIfCurrent succeeds only
        // if the client is still in the given state, so a client that left both states in the
        // meantime is not revived and false is returned.
        if (createServiceInterface == null || !(ServiceClient.setStateIfCurrent(this.owner2,2, 4, createServiceInterface) || ServiceClient.setStateIfCurrent(this.owner2,3, 4, createServiceInterface))) {
            return false;
        }
        // Clears any earlier failure so it is not reported after this successful connect.
        this.owner2.lastConnectionResult = null;
        ServiceClient.ConnectionCallbacks connectionCallbacks = this.owner2.connectionListener;
        if (connectionCallbacks != null) {
            connectionCallbacks.onConnected(null);
        }
        return true;
    }

    @Override
    public final void onResult(ConnectionResult connectionResult) {
        ServiceClient.ConnectionFailedListener connectionFailedListener = this.owner2.resultListener;
        if (connectionFailedListener != null) {
            connectionFailedListener.onConnectionFailed(connectionResult);
        }
        System.currentTimeMillis();
    }
}
