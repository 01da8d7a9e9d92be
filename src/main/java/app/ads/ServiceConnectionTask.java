/*
 * Connects a ServiceClient built on a looper from the service container and, once connected, makes
 * one request chosen by requestType. Any failure fails the inherited future with
 * CodedException(1). Callers set requestType and the request or token before the connection
 * completes. Type 2 sends the request by key, type 3 sends the token, and any other value,
 * including the default 1, fails at once.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import app.playservices.ConnectionResult;
import app.util.LogUtils;
import ads.signals.ServiceContainer;

public final class ServiceConnectionTask extends ConnectionBase {
    public int requestType = 1;
    public String token;


    public ServiceConnectionTask(Context context) {
        Looper looper = ServiceContainer.INSTANCE.storage.acquireLooper();
        this.client = new ServiceClient(context, looper, this, this);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        LogUtils.logDebug(Strings.StringDecoder.decode(""));
        // A failed connection fails the future with the same code as the other failures.
        SettableFuture.checkState(this.future.delegate.setException(new CodedException(1)));
    }

    @Override
    public final void onConnected(Bundle ignored) {
        synchronized (lock) {
            // The started flag, checked under the lock, lets at most one request go out even if
            // onConnected runs again.
            if (!this.started) {
                this.started = true;
                try {
                    if (this.requestType == 2) {
                        this.client.getService2().requestByKey(this.request, new StreamCallbackHandler(this));
                    } else if (this.requestType == 3) {
                        this.client.getService2().requestByToken(this.token, new StreamCallbackHandler(this));
                    } else {
                        SettableFuture.checkState(this.future.delegate.setException(new CodedException(1)));
                    }
                } catch (RemoteException | IllegalArgumentException e) {
                    SettableFuture.checkState(this.future.delegate.setException(new CodedException(1)));
                } catch (Throwable th) {
                    SdkState errorReporter = ServiceContainer.INSTANCE.cache;
                    String tag = Strings.StringDecoder.decode("");
                    errorReporter.reportException(th, tag);
                    SettableFuture.checkState(this.future.delegate.setException(new CodedException(1)));
                }
            }
        }
    }
}
