/*
 * Starts one deep-link dispatch when the service connects. Under the SessionHolder lock, the first
 * onConnected call marks the holder connected, and later calls return at once. If a session
 * exists, a DispatchTask4 is submitted to the cached executor. A TaskRunner pairing the result
 * future with the submitted task is then added as a listener on the result future, run on the main
 * executor.
 */
package app.ads;

import android.os.Bundle;

import app.account.service.ServiceClient;
import app.ads2.TaskRunner;

public final class ConnectedHandler implements ServiceClient.ConnectionListener {
    public final SessionHolder callbackTarget;
    public final SettableFuture client;
    public final DeepLinkRequest session;

    public ConnectedHandler(SessionHolder sessionHolder, DeepLinkRequest deepLinkRequest, SettableFuture resultFuture) {
        this.callbackTarget = sessionHolder;
        this.session = deepLinkRequest;
        this.client = resultFuture;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        synchronized (this.callbackTarget.lock) {
            SessionHolder holder = this.callbackTarget;
            if (holder.connected) {
                return;
            }
            holder.connected = true;
            Session activeSession = holder.session;
            // With no session present, the holder is still marked connected and nothing is
            // dispatched.
            if (activeSession != null) {
                DispatchTask4 task = new DispatchTask4(this, activeSession, this.session, this.client);
                ExecutableFuture future = ((TaskExecutor2) ExecutorHolder2.cachedExecutor).submit(task);
                SettableFuture result = this.client;
                TaskRunner runner = new TaskRunner(result, future);
                result.addListener(runner, ExecutorHolder2.mainExecutor);
            }
        }
    }

    @Override
    public final void onConnectionSuspended(int i) {
    }
}
