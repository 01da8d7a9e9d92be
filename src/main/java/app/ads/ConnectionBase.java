package app.ads;

import android.os.Bundle;

import app.account.service.ServiceClient.ConnectionCallbacks;
import app.account.service.ServiceClient.ConnectionFailedListener;
import app.playservices.ConnectionResult;
import app.util.LogUtils;

// A one-shot request to a remote ad service: the future its answer settles, the lock, whether the request was sent,
// the request and the client that connects. Failing to connect fails the future.
public abstract class ConnectionBase implements ConnectionCallbacks, ConnectionFailedListener {
    public final SettableFuture future = new SettableFuture();
    public final Object lock = new Object();
    public boolean started = false;
    public LoadRequest request;
    public ServiceClient client;

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        LogUtils.logDebug(StringDecoder.decode(""));
        SettableFuture.checkState(this.future.delegate.setException(new CodedException(1)));
    }

    @Override
    public void onConnectionSuspended(int cause) {
        LogUtils.logDebug(StringDecoder.decode(""));
    }

    public abstract void onConnected(Bundle bundle);
}
