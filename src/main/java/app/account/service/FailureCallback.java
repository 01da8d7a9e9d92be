/*
 * Callback posted as message 7 once the service binder is obtained. isCancelled reports success to
 * the client's GetServiceCallback, while onResult passes the given result to it.
 */
package app.account.service;

import app.playservices.ConnectionResult;

/**
 * Reports the result of binding to the service to the client's callback.
 */
public final class FailureCallback extends ResultCallback {

    public final ServiceClient owner3;

    public FailureCallback(ServiceClient client,int i) {
        super(client,i,null);
        this.owner3 = client;
    }

    @Override
    public final boolean isCancelled() {
        ((ServiceClient.GetServiceCallback)this.owner3.connectionResultCallback).onComplete(ConnectionResult.SUCCESS);
        return true;
    }

    @Override
    public final void onResult(ConnectionResult connectionResult) {
        ((ServiceClient.GetServiceCallback) this.owner3.connectionResultCallback).onComplete(connectionResult);
        System.currentTimeMillis();
    }
}
